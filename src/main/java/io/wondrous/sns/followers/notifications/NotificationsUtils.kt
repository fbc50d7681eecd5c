package io.wondrous.sns.followers.notifications

import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationsUtils {

    /**
     * Opens the system screen of this app's notification settings, where the user can turn them
     * back on.
     */
    fun openAppNotificationSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
