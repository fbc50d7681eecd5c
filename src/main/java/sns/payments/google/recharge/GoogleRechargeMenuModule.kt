/*
 * Supplies the recharge menu's dependencies. The menu source is read from the fragment's arguments
 * and passed to the product updates use case factory. Both view model providers fetch a view model
 * scoped to the fragment through the assisted factory. The theme pairs a style attribute with an
 * overlay style.
 */
package sns.payments.google.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getDataArg
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.economy.RechargeViewModel
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import sns.payments.data.PaymentProductUpdatesUseCase

object GoogleRechargeMenuModule {

    fun bindsPaymentProductUpdates(factory: PaymentProductUpdatesUseCase.Factory, source: RechargeMenuSource) =
        factory.create(source)

    /**
     * Uses the same provider scope and class key as the method below, so within one fragment both
     * methods return the same RechargeViewModel instance.
     */
    @ViewModel
    fun providesRechargeConfigViewModel(fragment: Fragment, factory: ViewModelAssistedFactory) =
        ViewModelProvider(fragment, factory).get(RechargeViewModel::class.java)

    @ViewModel
    fun providesRechargeViewModel(fragment: Fragment, factory: ViewModelAssistedFactory) =
        ViewModelProvider(fragment, factory).get(RechargeViewModel::class.java)

    fun providesSnsTheme(): SnsTheme {
        return SnsFeatureTheme(sns.common.ui.R.attr.snsGoogleRechargeMenuStyle,
                sns.payments.recharge.R.style.Sns_RechargeMenu_Overlay_Vpaas)
    }

    /**
     * requireArguments throws if the fragment was created without an arguments bundle.
     */
    fun providesSource(fragment: Fragment) = fragment.requireArguments().getDataArg<RechargeMenuSource>()
}
