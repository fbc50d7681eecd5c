/*
 * Defines the VIP feature's graph. A builder takes the context, data component, economy manager
 * and logger. The built component exposes the data component, navigators for notification,
 * progress, settings and upsell, and a factory for fragment-level subcomponents. Code reaches it
 * through the Android service locator, then asks for a fragment component whose accessors return
 * each screen's injector.
 */
package sns.vip

import android.content.Context
import androidx.fragment.app.Fragment
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.services.AndroidServiceLocator
import sns.vip.nav.SnsVipNotificationNavigator
import sns.vip.nav.SnsVipProgressNavigator
import sns.vip.nav.SnsVipSettingsNavigator
import sns.vip.nav.SnsVipUpsellNavigator
import sns.vip.notification.VipNotificationComponent
import sns.vip.progress.VipProgressPanelComponent
import sns.vip.settings.VipSettingsComponent
import sns.vip.upsell.VipUpsellComponent

/**
 * The graph of the VIP screens: notification, progress panel, settings and upsell.
 */
abstract class VipComponent {

    interface Builder {

        fun context(context: Context): Builder

        fun dataComponent(dataComponent: SnsDataComponent): Builder

        fun economyManager(manager: EconomyManager): Builder

        fun logger(logger: SnsLogger): Builder

        fun build(): VipComponent
    }

    abstract fun dataComponent(): SnsDataComponent

    /**
     * This returns the factory, not a component; each create call on the factory makes a new
     * subcomponent.
     */
    abstract fun fragmentFactory(): FragmentComponent.Factory

    abstract fun vipNotificationNavigator(): SnsVipNotificationNavigator

    abstract fun vipProgressNavigator(): SnsVipProgressNavigator

    abstract fun vipSettingsNavigator(): SnsVipSettingsNavigator

    abstract fun vipUpsellNavigator(): SnsVipUpsellNavigator

    /**
     * Fragment-level subcomponent that hands out the injectors of the VIP screens.
     */
    interface FragmentComponent {

        interface Factory {

            /**
             * requireFragmentComponent calls this on every request and keeps no cache.
             */
            fun create(fragment: Fragment): FragmentComponent
        }

        /**
         * Like the three accessors below, this returns one screen's own component for the bound
         * fragment.
         */
        fun notification(): VipNotificationComponent

        fun progressPanel(): VipProgressPanelComponent

        fun settings(): VipSettingsComponent

        fun upsell(): VipUpsellComponent
    }

    companion object {

        /**
         * Looks the component up by its class in the locator reached from the context, so it must
         * be registered as a VipComponent service.
         */
        private fun requireComponent(context: Context): VipComponent {
            return AndroidServiceLocator.requireSnsLocator(context)
                .requireService(VipComponent::class.java)
        }

        /**
         * Each call asks the factory for a component bound to the given fragment.
         */
        internal fun requireFragmentComponent(fragment: Fragment, context: Context): FragmentComponent {
            // Only the context is used to find the component; the fragment only binds the new
            // subcomponent.
            return requireComponent(context).fragmentFactory().create(fragment)
        }
    }
}
