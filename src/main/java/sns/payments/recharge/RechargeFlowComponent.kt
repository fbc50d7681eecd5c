/*
 * Dagger component for the recharge flow. Callers get its builder from newBuilder, supply the data
 * component, image loader, logger, purchase flow factory and product-updates factory, then build
 * it. The built component hands out the factory that RechargeFlowFragment uses to create its own
 * fragment component and inject itself.
 */
package sns.payments.recharge

import dagger.BindsInstance
import dagger.Component
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.logger.SnsLogger
import kotlin.jvm.JvmStatic
import sns.experimental.SnsInternal
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowFragmentFactory

@SnsInternal
@SuppressWarnings("AnnotationSanitizer")
abstract class RechargeFlowComponent {

    internal abstract fun fragmentComponent(): RechargeFlowFragmentComponent.Factory

    @Component.Builder
    interface Builder {

        fun build(): RechargeFlowComponent

        fun dataComponent(component: SnsDataComponent?): Builder

        fun imageLoader(imageLoader: ImageLoader?): Builder

        /**
         * Unlike the other builder setters, this one binds the logger directly as an instance, so
         * SnsLogger can be injected where it is requested.
         */
        @BindsInstance
        @Suppress("UndocumentedPublicFunction")
        fun logger(
            @FromBuilder logger: SnsLogger?
        ): Builder

        fun purchaseFlowFactory(factory: PurchaseFlowFragmentFactory?): Builder

        fun paymentProductUpdates(factory: PaymentProductUpdatesUseCase.Factory?): Builder
    }

    companion object {

        @JvmStatic
        fun newBuilder(): RechargeFlowComponent.Builder =
            DaggerRechargeFlowComponent.builder()
    }
}
