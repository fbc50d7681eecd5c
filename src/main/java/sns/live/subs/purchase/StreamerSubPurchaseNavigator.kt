/*
 * Implements the subscription-purchase navigation contract by opening the purchase bottom sheet
 * through the supplied fragment manager.
 */
package sns.live.subs.purchase

import android.content.Context
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import sns.live.subs.nav.SnsStreamerSubscriptionPurchaseNavigator
import sns.live.subs.nav.SubscriptionParams

internal class StreamerSubPurchaseNavigator @Inject constructor() : SnsStreamerSubscriptionPurchaseNavigator {

    override fun navigateToStreamerSubscriptionPurchase(context: Context, fm: FragmentManager, params: SubscriptionParams) {
        // Only the user id and source from the params are placed in the bottom sheet's arguments.
        val args = StreamerSubPurchaseArgs(params.userId, params.source)
        StreamerSubPurchaseBottomSheetFragment.showSingle(fm, args)
    }

}
