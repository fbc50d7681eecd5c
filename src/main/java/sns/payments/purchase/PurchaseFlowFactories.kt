package sns.payments.purchase

import android.content.Context

object PurchaseFlowFactories {

    /** The purchase flow of the registered plugins. */
    @JvmStatic
    fun create(context: Context): PurchaseFlowFragmentFactory = PurchaseFlowFragmentFactory.fromPlugins(context)
}
