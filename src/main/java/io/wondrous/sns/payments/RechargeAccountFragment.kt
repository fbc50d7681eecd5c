package io.wondrous.sns.payments

import android.os.Bundle
import io.wondrous.sns.fragment.SnsFragment

/**
 * The recharge screen of the account, shown by the recharge activity with the activity's extras
 * (the recharge menu source) as its arguments.
 */
class RechargeAccountFragment : SnsFragment() {

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle): RechargeAccountFragment = RechargeAccountFragment().apply {
            arguments = Bundle(args)
        }
    }
}
