package sns.live.subs.nav

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * Opens the purchase of a subscription to a streamer.
 */
interface SnsStreamerSubscriptionPurchaseNavigator {

    fun navigateToStreamerSubscriptionPurchase(context: Context, fm: FragmentManager, params: SubscriptionParams)
}
