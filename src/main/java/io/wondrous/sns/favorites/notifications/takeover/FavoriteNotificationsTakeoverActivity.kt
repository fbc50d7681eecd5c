package io.wondrous.sns.favorites.notifications.takeover

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import io.wondrous.sns.favorites.notifications.NotificationsActionViewLocation
import io.wondrous.sns.fragment.SnsActivity

/**
 * The favorites notifications takeover screen, opened in place of the system notification settings
 * where the config asks for it; [location] tells where it was opened from.
 */
class FavoriteNotificationsTakeoverActivity : SnsActivity() {

    val location: NotificationsActionViewLocation?
        get() = intent.getParcelableExtra(EXTRA_LOCATION)

    companion object {
        private const val EXTRA_LOCATION = "io.wondrous.sns.favorites.notifications.takeover.extra.LOCATION"

        @JvmStatic
        fun getIntent(context: Context, location: NotificationsActionViewLocation) =
            Intent(context, FavoriteNotificationsTakeoverActivity::class.java)
                .putExtra(EXTRA_LOCATION, location as Parcelable)

        @JvmStatic
        fun start(context: Context, location: NotificationsActionViewLocation) {
            context.startActivity(getIntent(context, location))
        }
    }
}
