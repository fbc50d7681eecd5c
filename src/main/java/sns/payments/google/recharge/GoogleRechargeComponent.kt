/*
 * Describes the recharge graph: accessors for the menu, list and activity factories and for the
 * billing, purchase flow and product data they share, a builder that takes the host's inputs, and
 * provider functions that wire them together. The currency name and formatter come from the
 * purchase flow component's own provider functions, so both graphs derive the currency from the
 * same economy manager in the same way. The purchase flow and payments data components are each
 * built from the context, data component, billing and logger that this builder received.
 */
package sns.payments.google.recharge

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.logger.SnsLogger
import io.wondrous.sns.services.AndroidServiceLocator
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import sns.economy.currency.CurrencyFormatter
import sns.economy.currency.CurrencyNameProvider
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.data.SubscriptionsProductUpdatesUseCase
import sns.payments.data.google.GooglePaymentsDataComponent
import sns.payments.data.internal.GoogleProductNameResolver
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.purchase.PurchaseFlowFragmentFactory
import sns.payments.purchase.flow.google.GooglePurchaseFlowComponent

/**
 * The graph of the Google recharge screens: the recharge menu, the payments list and the purchase
 * activity, with the purchase flow they start.
 */
abstract class GoogleRechargeComponent {

    abstract fun rechargeMenuFactory(): GoogleRechargeMenu.Factory

    abstract fun paymentsListFactory(): GooglePaymentsList.Factory

    abstract fun activityFactory(): ActivityComponent.Factory

    abstract fun billing(): SnsGoogleBilling

    abstract fun googlePurchaseFlowComponent(): GooglePurchaseFlowComponent

    abstract fun subscriptionsProductUpdatesUseCaseFactory(): SubscriptionsProductUpdatesUseCase.Factory

    abstract fun paymentProductUpdatesUseCaseFactory(): PaymentProductUpdatesUseCase.Factory

    abstract fun googleProductNameResolver(): GoogleProductNameResolver

    interface ActivityComponent {
        fun inject(instance: GooglePurchaseCurrencyActivity)

        fun interface Factory {
            fun create(activity: GooglePurchaseCurrencyActivity): ActivityComponent
        }
    }

    /**
     * Each setter returns the builder so calls chain, and build() comes last. features is the only
     * setter that accepts null.
     */
    interface Builder {
        fun dataComponent(dataComponent: SnsDataComponent): Builder
        fun context(context: Context): Builder
        fun economyManager(economyManager: EconomyManager): Builder
        fun billing(billing: SnsGoogleBilling): Builder
        fun logger(logger: SnsLogger): Builder
        fun imageLoader(imageLoader: ImageLoader): Builder
        fun features(features: SnsFeatures?): Builder
        fun build(): GoogleRechargeComponent
    }

    /**
     * ProvideModule is a plain object, so Java callers reach these functions through INSTANCE, as
     * the provider classes do.
     */
    object ProvideModule {

        @StringRes
        fun providesCurrencyNameResource(economyManager: EconomyManager): Int =
            GooglePurchaseFlowComponent.ProvideModule.providesCurrencyNameResource(economyManager)

        fun providesCurrencyName(@StringRes nameRes: Int): CurrencyNameProvider =
            GooglePurchaseFlowComponent.ProvideModule.providesCurrencyName(nameRes)

        fun providesCurrencyFormatter(economyManager: EconomyManager): CurrencyFormatter =
            GooglePurchaseFlowComponent.ProvideModule.providesCurrencyFormatter(economyManager)

        /**
         * Takes the purchase flow fragment factory from the nested purchase flow component instead
         * of looking one up in the plugin registry.
         */
        fun provides(component: GooglePurchaseFlowComponent): PurchaseFlowFragmentFactory =
            component.purchaseFlowFragmentFactory()

        /**
         * Each call builds a new purchase flow component with a fresh builder. The optional
         * recovery, auth and handler settings are never set here. The Kotlin parameters are
         * non-null, so a null from any caller fails at the call.
         */
        fun purchaseFlowComponent(
            context: Context,
            dataComponent: SnsDataComponent,
            billing: SnsGoogleBilling,
            economyManager: EconomyManager,
            logger: SnsLogger,
            features: SnsFeatures
        ): GooglePurchaseFlowComponent = GooglePurchaseFlowComponent.newBuilder()
            .context(context)
            .dataComponent(dataComponent)
            .billing(billing)
            .economyManager(economyManager)
            .logger(logger)
            .features(features)
            .build()

        /**
         * The builder calls are chained with safe calls and closed by !!, so if any setter returns
         * null, the call throws NullPointerException before build() runs.
         */
        fun paymentsDataComponent(
            context: Context,
            dataComponent: SnsDataComponent,
            billing: SnsGoogleBilling,
            logger: SnsLogger
        ): GooglePaymentsDataComponent = GooglePaymentsDataComponent.newBuilder()
            .context(context)
            ?.dataComponent(dataComponent)
            ?.billing(billing)
            ?.logger(logger)!!
            .build()

        /**
         * Each of these three asks the given payments data component for one product data object
         * and does no work of its own.
         */
        fun providesProductsFactory(component: GooglePaymentsDataComponent): PaymentProductUpdatesUseCase.Factory =
            component.paymentProductUpdatesUseCaseFactory()

        fun providesSubscriptionsFactory(component: GooglePaymentsDataComponent): SubscriptionsProductUpdatesUseCase.Factory =
            component.subscriptionsProductUpdatesUseCaseFactory()

        fun providesGoogleNameResolver(component: GooglePaymentsDataComponent): GoogleProductNameResolver =
            component.googleProductNameResolver()
    }

    object ActivityProvides {

        fun providesSnsTheme(): SnsTheme = SnsFeatureTheme(
            R.attr.snsGooglePurchaseCurrencyStyle,
            R.style.Sns_PurchaseCurrency_Overlay_Vpaas
        )

        @JvmStatic
        fun providesGooglePaymentsFragment(): Fragment = GooglePaymentsFragment()
    }

    companion object {
        /**
         * Each call starts a new builder, and nothing is shared between builders.
         */
        @JvmStatic
        fun newBuilder(): Builder = GoogleRechargeComponentBuilder(0)
    }
}

/** The component that [GoogleRechargeInitializer] registered with the context's service locator. */
internal fun requireComponent(context: Context): GoogleRechargeComponent =
    AndroidServiceLocator.requireSnsLocator(context).requireService(GoogleRechargeComponent::class.java)
