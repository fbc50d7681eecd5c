package sns.premium.nav

import android.content.Context
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the host app's premium subscription purchase.
 */
interface SnsPremiumSubscriptionNavigator {
    fun navigateToPremiumSubscriptionPurchase(
        context: Context,
        params: PremiumParams,
        resultLauncher: ActivityResultLauncher<*>?
    )
}
