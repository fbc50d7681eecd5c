package sns.live.subs.nav

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Opens the cancelling of a subscription to a streamer.
 */
interface SnsStreamerSubscriptionCancelNavigator {

    fun navigateToStreamerSubscriptionCancel(context: Context, fm: FragmentManager, params: SubscriptionCancelParams)
}
