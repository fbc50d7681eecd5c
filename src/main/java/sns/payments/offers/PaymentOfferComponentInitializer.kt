/*
 * Registers a builder block for PaymentOfferComponent with the SNS service locator at app startup;
 * the block is passed to registerServiceLazy rather than run here. When it runs, it casts the
 * app's SnsLive to SnsDiComponent, wraps it in a ServiceDispatcher, and fills the component
 * builder with the dispatcher's context, data component, image loader, economy manager and logger.
 * The purchase-flow and product-update factories come from plugins.
 */
package sns.payments.offers

import android.content.Context
import androidx.startup.Initializer
import app.sticker.ServiceDispatcher
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsLiveLookup
import io.wondrous.sns.services.AndroidServiceLocator
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowFragmentFactory

class PaymentOfferComponentInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AndroidServiceLocator.requireSnsLocator(context)
            .registerServiceLazy(PaymentOfferComponent::class.java) {
                // Throws ClassCastException if the registered SnsLive is not an SnsDiComponent.
                val appComponent = SnsLiveLookup.getSnsLive(context) as SnsDiComponent
                // Every builder dependency except the two plugin factories is read through this
                // dispatcher, not from appComponent directly.
                val dispatcherComponent = ServiceDispatcher(appComponent.self)

                PaymentOfferComponent.newBuilder()
                    .context(dispatcherComponent.context())
                    .dataComponent(dispatcherComponent.dataComponent())
                    .imageLoader(dispatcherComponent.imageLoader())
                    .economyManager(dispatcherComponent.economyManager())
                    .purchaseFlowFactory(PurchaseFlowFragmentFactory.fromPlugins(context))
                    .productUpdatesFactory(PaymentProductUpdatesUseCase.Factory.fromPlugins(context))
                    .logger(dispatcherComponent.logger())
                    .build()
            }
    }

    /**
     * Declares no startup dependencies, so create relies on requireSnsLocator succeeding whenever
     * App Startup runs it.
     */
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}
