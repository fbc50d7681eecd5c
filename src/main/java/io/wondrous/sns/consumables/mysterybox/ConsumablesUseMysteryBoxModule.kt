/*
 * Supplies three dependencies for the mystery box use dialog: a theme, its arguments and its view
 * model. The theme comes from a theme attribute with separate default and vpaas overlays. The
 * arguments are read back out of the fragment's argument bundle. The view model is obtained
 * through ViewModelHelper using the fragment and the assisted factory.
 */
package io.wondrous.sns.consumables.mysterybox

import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import helpers.ViewModelHelper
import io.wondrous.sns.theme.SnsTheme
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

internal object ConsumablesUseMysteryBoxModule {

    @JvmStatic
    fun providesTheme(): SnsTheme = SnsFeatureThemeBuilder
        .from(R.attr.snsConsumablesUseMysteryBoxDialogTheme)
        .defaultThemeOverlay(R.style.Sns_Consumables_UseMysteryBoxDialogStyle)
        .vpaasThemeOverlay(R.style.Sns_Consumables_UseMysteryBoxDialogStyle_Vpaas)
        .overlayThemeAttrId(R.attr.snsConsumablesUseMysteryBoxDialogThemeOverlay)
        .build()

    @JvmStatic
    fun providesUseArgs(fragment: Fragment): ConsumablesMysteryBoxUseArgs {
        // requireArguments throws IllegalStateException when the fragment was created without an
        // argument bundle.
        return getParcelableDataExtra(fragment.requireArguments())
    }

    @ViewModel
    @JvmStatic
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): ConsumablesUseMysteryBoxViewModel = ViewModelHelper
        .provideViewModel(fragment, "fragment", factory, "factory", fragment, factory,
            ConsumablesUseMysteryBoxViewModel::class.java)
}
