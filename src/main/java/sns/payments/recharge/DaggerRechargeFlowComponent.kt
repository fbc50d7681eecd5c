/*
 * Builds the recharge flow graph by hand. The Builder collects five dependencies, and build checks
 * that each was set before passing them to the private constructor. fragmentComponent gives a
 * factory whose components inject those same instances into a recharge fragment and its
 * dependencies holder. Only the theme and the recharge config view model are obtained per
 * injection.
 */
package sns.payments.recharge

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.economy.RechargeViewModel
import io.wondrous.sns.logger.SnsLogger
import javax.inject.Provider
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowFragmentFactory

/**
 * The recharge flow's graph: what the builder is given, and a fragment injector over it that adds
 * the recharge theme and the fragment's recharge view model.
 */
internal class DaggerRechargeFlowComponent private constructor(
    private val dataComponent: SnsDataComponent,
    private val imageLoader: ImageLoader,
    private val logger: SnsLogger,
    private val purchaseFlowFactory: PurchaseFlowFragmentFactory,
    private val paymentProductUpdates: PaymentProductUpdatesUseCase.Factory
) : RechargeFlowComponent() {

    override fun fragmentComponent(): RechargeFlowFragmentComponent.Factory =
        object : RechargeFlowFragmentComponent.Factory {
            // Each create call gives a new component bound to that fragment; nothing is cached
            // across fragments.
            override fun create(fragment: Fragment): RechargeFlowFragmentComponent = FragmentComponentImpl(fragment)
        }

    /**
     * Declared inner so it reads the outer component's dependencies directly.
     */
    private inner class FragmentComponentImpl(private val fragment: Fragment) : RechargeFlowFragmentComponent {

        /**
         * The parameter shadows the fragment field, so inside this method fragment is the injected
         * RechargeFlowFragment, not the one the component was created with.
         */
        override fun inject(fragment: RechargeFlowFragment) {
            fragment.rechargeTheme = RechargeFlowFragmentModule.providesTheme()
            fragment.purchaseFlowFactory = purchaseFlowFactory
            fragment.productUpdatesFactory = paymentProductUpdates
            fragment.imageLoader = imageLoader
        }

        override fun inject(dependencies: RechargeFlowFragmentAbs.Dependencies) {
            dependencies.logger = logger
            // The Provider lambda delays building RechargeViewModel, and thus the
            // dataComponent.config() call, until the assisted factory asks for it.
            dependencies.rechargeConfigViewModel = RechargeFlowFragmentModule.providesRechargeConfigViewModel(
                fragment,
                ViewModelAssistedFactory(Provider { RechargeViewModel(dataComponent.config()) })
            )
        }
    }

    private class Builder : RechargeFlowComponent.Builder {
        private var dataComponent: SnsDataComponent? = null
        private var imageLoader: ImageLoader? = null
        private var logger: SnsLogger? = null
        private var purchaseFlowFactory: PurchaseFlowFragmentFactory? = null
        private var paymentProductUpdates: PaymentProductUpdatesUseCase.Factory? = null

        /**
         * The setters accept null and store it as given; a missing value only shows up when build
         * runs.
         */
        override fun dataComponent(component: SnsDataComponent?) = apply { dataComponent = component }

        override fun imageLoader(imageLoader: ImageLoader?) = apply { this.imageLoader = imageLoader }

        override fun logger(logger: SnsLogger?) = apply { this.logger = logger }

        override fun purchaseFlowFactory(factory: PurchaseFlowFragmentFactory?) = apply { purchaseFlowFactory = factory }

        override fun paymentProductUpdates(factory: PaymentProductUpdatesUseCase.Factory?) = apply { paymentProductUpdates = factory }

        /**
         * build throws IllegalStateException naming the first unset dependency, checked in
         * argument order.
         */
        override fun build(): RechargeFlowComponent = DaggerRechargeFlowComponent(
            checkNotNull(dataComponent) { "SnsDataComponent must be set" },
            checkNotNull(imageLoader) { "ImageLoader must be set" },
            checkNotNull(logger) { "SnsLogger must be set" },
            checkNotNull(purchaseFlowFactory) { "PurchaseFlowFragmentFactory must be set" },
            checkNotNull(paymentProductUpdates) { "PaymentProductUpdatesUseCase.Factory must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder(): RechargeFlowComponent.Builder = Builder()
    }
}
