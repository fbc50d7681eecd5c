/*
 * Dagger module that builds the selector dialog's dependencies from the Fragment in the graph. The
 * args are read back from the fragment's arguments, and the theme is assembled from theme
 * attributes and styles. The view model is fetched through a ViewModelProvider that uses the
 * assisted factory.
 */
package io.wondrous.sns.consumables.useboost

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.consumables.useboost.data.MultiUseArgs
import io.wondrous.sns.theme.SnsTheme
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
private object ConsumablesMultiUserSelectorModule {

    @Provides
    @JvmStatic
    fun providesMultiUseArgs(
        fragment: Fragment
    ): MultiUseArgs {
        // requireArguments throws if the fragment has no arguments, so the dialog must be created
        // via newInstance for this to succeed.
        return fragment.requireArguments().getParcelableDataExtra<MultiUseArgs>()
    }

    @Provides
    @JvmStatic
    fun providesTheme(): SnsTheme {
        // Passes the dialog's theme attribute, default overlay, Vpaas overlay and overlay
        // attribute to the builder; which one applies is decided inside the builder.
        return SnsFeatureThemeBuilder.from(
            R.attr.snsConsumablesMultiUseDialogTheme
        ).defaultThemeOverlay(
            R.style.Sns_Consumables_MultiUseDialogTheme
        ).vpaasThemeOverlay(
            R.style.Sns_Consumables_MultiUseDialogTheme_Vpaas
        ).overlayThemeAttrId(
            R.attr.snsConsumablesMultiUseDialogThemeOverlay
        ).build()
    }

    @Provides
    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): ConsumablesMultiUseSelectorViewModel =
        ViewModelProvider(fragment, factory).get(ConsumablesMultiUseSelectorViewModel::class.java)
}
