/*
 * App Startup initializer that registers the recharge component with the SNS service locator.
 */
package io.wondrous.sns.recharge.startup

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.recharge.RechargeComponent
import io.wondrous.sns.services.AndroidServiceLocator

class PaymentsRechargeInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AndroidServiceLocator.requireSnsLocator(context)
            .registerServiceLazy(RechargeComponent::class.java) {
                RechargeComponentProvider(context.applicationContext)
            }
    }

    /**
     * Declares no startup initializers that must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
