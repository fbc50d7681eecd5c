/*
 * Registers SnsPluginRegistry at app startup with the service locator through a factory lambda,
 * declaring no other initializers as dependencies.
 */
package sns.plugins

import android.content.Context
import androidx.startup.Initializer
import io.wondrous.sns.services.AndroidServiceLocator

class SnsPluginRegistryInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AndroidServiceLocator.requireSnsLocator(context).registerServiceLazy(SnsPluginRegistry::class.java) { SnsPluginRegistry() }
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> = emptyList()
}
