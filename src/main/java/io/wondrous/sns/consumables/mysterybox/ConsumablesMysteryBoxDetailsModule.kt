/*
 * Supplies the dependencies of the mystery-box purchase details dialog: its theme, its arguments
 * read back from the fragment's Bundle, a fixed recharge menu source, plugin-backed payment
 * factories and the details view model. Every provider is annotated JvmStatic, so it can be called
 * as a static method without an instance of the object. Only the view model provider is tagged
 * ViewModel, and it depends on a ViewModelFactory supplied from elsewhere.
 */
package io.wondrous.sns.consumables.mysterybox

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesMysteryBoxDetailsArgs
import io.wondrous.sns.economy.RechargeMenuSource
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import sns.core.R
import sns.payments.data.PaymentProductUpdatesUseCase
import sns.payments.purchase.PurchaseFlowFragmentFactory
import sns.theme.vpaas.SnsFeatureThemeBuilder

internal object ConsumablesMysteryBoxDetailsModule {

    @JvmStatic
    fun providesTheme(): SnsTheme = SnsFeatureThemeBuilder
        .from(R.attr.snsConsumablesMysteryBoxDetailsDialogTheme)
        .defaultThemeOverlay(R.style.Sns_Consumables_MysteryBoxDetailsDialogStyle)
        .vpaasThemeOverlay(R.style.Sns_Consumables_MysteryBoxDetailsDialogStyle_Vpaas)
        .overlayThemeAttrId(R.attr.snsConsumablesMysteryBoxDetailsDialogThemeOverlay)
        .build()

    @JvmStatic
    fun providesUseArgs(fragment: Fragment): PurchaseConsumablesMysteryBoxDetailsArgs {
        // requireArguments throws when the fragment has no arguments, so the dialog must be
        // created through newInstance, which sets them.
        return fragment.requireArguments()
            .getParcelableDataExtra()
    }

    @JvmStatic
    fun providesRechargeMenuSource(): RechargeMenuSource = RechargeMenuSource.UNKNOWN

    @JvmStatic
    fun providesPaymentProductUpdatesUseCaseFactory(context: Context): PaymentProductUpdatesUseCase.Factory {
        return PaymentProductUpdatesUseCase.Factory.fromPlugins(context)
    }

    @JvmStatic
    fun providesPurchaseFlowFragmentFactory(context: Context): PurchaseFlowFragmentFactory {
        return PurchaseFlowFragmentFactory.fromPlugins(context)
    }

    @[JvmStatic ViewModel]
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelFactory
    ): PurchaseConsumablesMysteryBoxDetailsViewModel {
        // The provider is keyed to the fragment, so every request for this class from the same
        // fragment returns the same view model instance.
        return ViewModelProvider(fragment, factory)[PurchaseConsumablesMysteryBoxDetailsViewModel::class.java]
    }
}
