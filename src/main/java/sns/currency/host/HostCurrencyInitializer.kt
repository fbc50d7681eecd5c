/*
 * At startup, registers builders for the host currency component and its info component with the
 * service locator, then registers the host currency plugin. Both builders take the economy manager
 * from a ServiceDispatcher built on the live instance's streamer profile manager. Both also read
 * SnsDataComponent from the same locator.
 */
package sns.currency.host

import android.content.Context
import androidx.startup.Initializer
import app.sticker.ServiceDispatcher
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.services.AndroidServiceLocator
import sns.currency.host.info.HostCurrencyInfoComponent
import sns.plugins.registerPluginLazy

class HostCurrencyInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val locator = AndroidServiceLocator.requireSnsLocator(context)
        locator.registerServiceLazy(HostCurrencyComponent::class.java) {
            // The as cast throws ClassCastException if the live lookup result is not an
            // SnsDiComponent.
            val injector = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
            val dispatcher = ServiceDispatcher(injector.streamerProfileManager)
            HostCurrencyComponent.newBuilder()
                .dataComponent(locator.requireService(SnsDataComponent::class.java))
                .economyManager(dispatcher.economyManager())
                .build()
        }
        // The info component takes its currency code from the data component's config, not from
        // the economy manager.
        locator.registerServiceLazy(HostCurrencyInfoComponent::class.java) {
            val injector = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
            val dispatcher = ServiceDispatcher(injector.streamerProfileManager)
            HostCurrencyInfoComponent.newBuilder()
                .context(context)
                .currencyCode(locator.requireService(SnsDataComponent::class.java).config().legacyHostConfig.giftCurrency())
                .currencyNameResId(dispatcher.economyManager().currencyName)
                .build()
        }
        // The plugin is given the same locator that now holds both components registered above.
        registerPluginLazy(context, HostCurrencyPlugin(locator))
    }

    /**
     * Declares no other initializers that must run before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
