/*
 * Dagger component whose bindings come from SnsDataComponent plus a bound logger, and which hands
 * out factories for two fragment-level subcomponents.
 */
package io.wondrous.sns.recharge

import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.logger.SnsLogger

@Component(dependencies = [SnsDataComponent::class])
abstract class RechargeComponent {

    internal abstract fun trackingFragmentComponent(): PurchaseSessionTrackingComponent.Factory

    internal abstract fun fragmentComponent(): RechargeFragmentComponent.Factory

    @Component.Builder
    interface Builder {
        /**
         * Set as a component dependency, so its provision methods become bindings here, and build
         * throws if it is unset.
         */
        fun dataComponent(component: SnsDataComponent): Builder

        @BindsInstance
        fun logger(logger: SnsLogger): Builder

        fun build(): RechargeComponent
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = DaggerRechargeComponent.builder()
    }
}
