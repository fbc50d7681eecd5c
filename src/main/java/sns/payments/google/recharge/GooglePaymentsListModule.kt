/*
 * Dagger module that wires the Google payments list screen: it supplies a view model tied to the
 * fragment, fixes the recharge menu source to HOST_APP, and picks the purchase-currency theme. It
 * also builds the product-updates use case for that same source.
 */
package sns.payments.google.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.economy.IRechargeMenuSource
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import sns.payments.data.PaymentProductUpdatesUseCase

@Module
object GooglePaymentsListModule {
    @Provides
    @ViewModel
    fun providesPaymentsViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): GooglePaymentsViewModel {
        // ViewModelProvider keyed on the fragment returns the existing instance across
        // configuration changes and calls the assisted factory only when none exists yet.
        return ViewModelProvider(fragment, factory).get(GooglePaymentsViewModel::class.java)
    }

    @Provides
    fun providesSource(): IRechargeMenuSource = RechargeMenuSource.HOST_APP

    @Provides
    fun providesSnsTheme(): SnsTheme = SnsFeatureTheme(
        R.attr.snsGooglePurchaseCurrencyStyle,
        R.style.Sns_PurchaseCurrency_Overlay_Vpaas
    )

    @Provides
    fun bindsPaymentProductUpdates(
        factory: PaymentProductUpdatesUseCase.Factory,
        source: IRechargeMenuSource
    ): PaymentProductUpdatesUseCase {
        // The source arrives typed as the IRechargeMenuSource interface, and any value that is not
        // a RechargeMenuSource falls back to UNKNOWN. With providesSource above, the value passed
        // is HOST_APP.
        return factory.create(source as? RechargeMenuSource ?: RechargeMenuSource.UNKNOWN)
    }
}
