/*
 * Dagger module that supplies the SIRM offer content screen with its theme, product id, recharge
 * source, tracking source and view model. The product id and tracking source are read from the
 * fragment's argument bundle, so the fragment must be created with arguments before injection.
 */
package sns.payments.offers.sirm

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.economy.TrackingMenuSource
import io.wondrous.sns.economy.TrackingSource
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import sns.payments.offers.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
internal object SirmContentModule {

    @Provides
    fun providesSnsTheme(): SnsTheme = SnsFeatureThemeBuilder.from(R.attr.snsPaymentOffersSirmTheme)
        .defaultThemeOverlay(R.style.Sns_PaymentOffers_Sirm_ThemeOverlay)
        .vpaasThemeOverlay(R.style.Sns_PaymentOffers_Sirm_ThemeOverlay_Vpaas)
        .build()

    @Provides
    @Named("product-id")
    fun providesProductId(fragment: Fragment): String {
        // Fails with an exception if the fragment has no arguments or the "args:product_id" entry
        // is missing, so a product id is always present.
        return requireNotNull(fragment.requireArguments().getString("args:product_id"))
    }

    @Provides
    fun providesSource(): RechargeMenuSource {
        return RechargeMenuSource.PAYMENT_OFFER_SIRM
    }

    @Provides
    fun providesTrackingSource(fragment: Fragment): TrackingSource {
        val bundle = fragment.requireArguments()
        // API 33 has the typed getSerializable overload; older versions fall back to the
        // deprecated untyped call, where the cast throws ClassCastException if the stored value is
        // of another type.
        val source = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("args:tracking_source", TrackingSource::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("args:tracking_source") as TrackingSource?
        }
        // A missing tracking source is not an error; it is reported as UNKNOWN.
        return source ?: TrackingMenuSource.UNKNOWN
    }


    @Provides
    @ViewModel
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): SirmContentViewModel {
        // Scoped to the fragment, so the provider returns the fragment's existing view model if
        // there is one and otherwise builds it through the assisted factory.
        return ViewModelProvider(fragment, factory).get(SirmContentViewModel::class.java)
    }
}
