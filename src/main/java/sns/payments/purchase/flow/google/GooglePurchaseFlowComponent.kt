/*
 * Holds the Google purchase flow graph: its builder takes the host's inputs, several of them
 * optional, and ProvideModule turns them into what the flow fragments need. Optional inputs fall
 * back to defaults: recovery is on, features are built from an empty set, and auth and handler are
 * the default ones unless the host gives a factory that wraps them. Currency names and formatting
 * come from the economy manager, and order ids go to private preferences.
 */
package sns.payments.purchase.flow.google

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.selvetor.sns.features.ProdSnsFeatures
import com.selvetor.sns.features.SnsFeatures
import io.wondrous.sns.EconomyManager
import io.wondrous.sns.data.di.SnsDataComponent
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.logger.SnsLogger
import java.text.NumberFormat
import sns.economy.currency.CurrencyFormatter
import sns.economy.currency.CurrencyNameProvider
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.google.billing.SnsGoogleBilling
import sns.payments.purchase.PurchaseFlowCallback
import sns.payments.purchase.PurchaseFlowFragmentFactory
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultAuth
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowDefaultHandler
import sns.payments.purchase.flow.google.internal.GooglePurchaseFlowSubComponent
import sns.payments.purchase.flow.google.usecase.PurchaseRecoveryUseCase

/**
 * The graph of the Google purchase flow: the fragment factory, the per-fragment components and
 * the recovery of unfinished purchases.
 */
abstract class GooglePurchaseFlowComponent {

    abstract fun purchaseFlowFragmentFactory(): PurchaseFlowFragmentFactory

    abstract fun purchaseFlowFragmentComponent(): GooglePurchaseFlowSubComponent.Factory

    abstract fun createPurchaseRecoveryUseCase(): PurchaseRecoveryUseCase

    /**
     * Setters that take a nullable type may be left unset, and ProvideModule supplies their
     * fallbacks.
     */
    interface Builder {
        fun context(instance: Context): Builder
        fun dataComponent(instance: SnsDataComponent): Builder
        fun logger(instance: SnsLogger): Builder
        fun billing(instance: SnsGoogleBilling): Builder
        fun enableInAppPurchaseRecovery(instance: Boolean?): Builder
        fun authFlow(instance: GooglePurchaseFlowAuth.Factory?): Builder
        fun flowHandler(instance: GooglePurchaseFlowHandler.Factory?): Builder
        fun economyManager(manager: EconomyManager): Builder
        fun features(features: SnsFeatures?): Builder
        fun build(): GooglePurchaseFlowComponent
    }

    object ProvideModule {

        /**
         * The fragment is always a GooglePurchaseFlowFragment. The cast to T is unchecked and T is
         * erased, so a caller that asks for another fragment type only fails with
         * ClassCastException where it uses the result.
         */
        fun providesPurchaseFlowFragment(): PurchaseFlowFragmentFactory = object : PurchaseFlowFragmentFactory {
            @Suppress("UNCHECKED_CAST")
            override fun <T> createPurchaseFlowFragment(source: RechargeMenuSource): T
                where T : Fragment,
                      T : PurchaseFlowCallback = GooglePurchaseFlowFragment.newInstance(source) as T
        }

        @StringRes
        fun providesCurrencyNameResource(economyManager: EconomyManager): Int = economyManager.currencyName

        /**
         * The string is looked up each time with the caller's context, so it follows that
         * context's current configuration.
         */
        fun providesCurrencyName(@StringRes nameRes: Int): CurrencyNameProvider =
            CurrencyNameProvider { context -> context.getString(nameRes) }

        fun providesCurrencyFormatter(economyManager: EconomyManager): CurrencyFormatter =
            object : CurrencyFormatter {
                // Groups digits by the default locale and shows no fraction; for example, 1234567
                // becomes "1,234,567" in an English locale.
                override fun format(amount: Long): CharSequence = NumberFormat.getIntegerInstance().format(amount)
            }

        /** Recovery stays on unless the host turned it off. */
        fun providesInAppRecoveryEnabled(enabled: Boolean?): Boolean = enabled ?: true

        /** The host's features, or none when it gave none. */
        fun providesFeatures(context: Context, features: SnsFeatures?): SnsFeatures =
            features ?: ProdSnsFeatures(emptySet())

        /**
         * Android returns the same SharedPreferences instance for one name within a process, so
         * every flow fragment shares these order ids. MODE_PRIVATE keeps them to this app.
         */
        fun providesOrderIdsPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("sns_google_purchase_flow", Context.MODE_PRIVATE)

        fun providesProductsFactory(context: Context): PaymentProductUpdatesUseCase.Factory =
            PaymentProductUpdatesUseCase.Factory.fromPlugins(context)

        /**
         * A null factory means the default auth is used as is. Otherwise, the host's factory
         * receives the default to wrap or replace.
         */
        fun providesGooglePurchaseAuth(
            factory: GooglePurchaseFlowAuth.Factory?,
            defaultAuth: GooglePurchaseFlowDefaultAuth
        ): GooglePurchaseFlowAuth = factory?.create(defaultAuth) ?: defaultAuth

        /**
         * Follows the same rule as the auth: the default handler is used unless the host's factory
         * returns its own.
         */
        fun providesGooglePurchaseHandler(
            factory: GooglePurchaseFlowHandler.Factory?,
            defaultHandler: GooglePurchaseFlowDefaultHandler
        ): GooglePurchaseFlowHandler = factory?.create(defaultHandler) ?: defaultHandler
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = GooglePurchaseFlowComponentBuilder(0)
    }
}
