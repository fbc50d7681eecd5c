/*
 * Implements the premium subscription navigator without navigating: each purchase request only
 * shows a toast, and params and resultLauncher are ignored.
 */
package io.wondrous.sns.premium

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import com.meetme.util.android.ToastUtils
import sns.premium.nav.PremiumParams
import sns.premium.nav.SnsPremiumSubscriptionNavigator

class NoOpPremiumSubscriptionNavigator: SnsPremiumSubscriptionNavigator {
    override fun navigateToPremiumSubscriptionPurchase(
        context: Context,
        params: PremiumParams,
        resultLauncher: ActivityResultLauncher<*>?
    ) {
        ToastUtils.showToast(context, "Premium subscription navigator not implemented")
    }
}
