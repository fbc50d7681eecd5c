/*
 * At startup, subscribes a listener, built with the startup context, to the locator for when
 * HostCurrencyInfoComponent is added.
 */
package sns.currency.host.info

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator

class HostCurrencyInfoInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        // Only subscribes here, because HostCurrencyInitializer is what registers this component.
        locator.whenServiceAdded(HostCurrencyInfoComponent::class.java, HostCurrencyInfoServiceAddedListener(context))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
