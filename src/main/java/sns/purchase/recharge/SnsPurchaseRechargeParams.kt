/*
 * Bundles the host activity and recharge menu source needed to open a recharge flow.
 */
package sns.purchase.recharge

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.wondrous.sns.economy.RechargeMenuSource
import sns.experimental.SnsInternal

@SnsInternal
data class SnsPurchaseRechargeParams(
    val activity: AppCompatActivity,
    val rechargeMenuSource: RechargeMenuSource
) {

    /**
     * Needs an attached fragment whose activity is an AppCompatActivity; otherwise requireActivity
     * or the cast throws.
     */
    constructor(fragment: Fragment, rechargeMenuSource: RechargeMenuSource) : this(
        fragment.requireActivity() as AppCompatActivity, rechargeMenuSource
    )
}
