/*
 * At startup, registers providers for the ruby currency component and its info component with the
 * service locator. It then registers the ruby currency plugin with that locator.
 */
package sns.currency.ruby

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator
import sns.currency.ruby.info.RubyCurrencyInfoComponent
import sns.plugins.registerPluginLazy

class RubyCurrencyInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        // The component provider takes no arguments, while the info provider is built with the
        // context.
        locator.registerServiceLazy(RubyCurrencyComponent::class.java, RubyCurrencyComponentProvider)
        locator.registerServiceLazy(RubyCurrencyInfoComponent::class.java, RubyCurrencyInfoProvider(context))
        // As in the host currency initializer, the services are registered before the plugin.
        registerPluginLazy(context, RubyCurrencyPlugin(locator))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
