/*
 * A contract for making a purchase flow fragment whose type the caller picks. fromPlugins returns
 * a factory that defers to whichever PurchaseFlowExtension the context's plugin registry holds at
 * each create call.
 */
package sns.payments.purchase

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.economy.RechargeMenuSource
import sns.plugins.requirePluginRegistry

/**
 * Creates the headless fragment that runs purchases for a recharge menu source.
 */
interface PurchaseFlowFragmentFactory {
    fun <T> createPurchaseFlowFragment(source: RechargeMenuSource): T
        where T : Fragment,
              T : PurchaseFlowCallback

    companion object {
        @JvmStatic
        fun fromPlugins(context: Context): PurchaseFlowFragmentFactory {
            val registry = context.requirePluginRegistry()
            return PurchaseFlowPluginFactory(registry)
        }
    }
}
