/*
 * Dagger module that gives the gift drop-rate screen its arguments, its theme and its view model,
 * each built from the injected fragment or from fixed theme resources.
 */
package io.wondrous.sns.droprate.gift

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.SavedStateTypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Module
import dagger.Provides
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
object GiftDropRateModule {

    @JvmStatic
    @Provides
    fun provideArgs(
        fragment: Fragment
    ): GiftDropRateArgs {
        // The productId and source for the screen are read from the fragment through requireArgs.
        return requireArgs<GiftDropRateArgs>(fragment)
    }

    @JvmStatic
    @Provides
    fun providesTheme(): SnsTheme = SnsFeatureThemeBuilder
        .from(R.attr.snsMysteryWheelDropRateTheme)
        .defaultThemeOverlay(R.style.Sns_MysteryWheelDropRateThemeOverlay)
        .vpaasThemeOverlay(R.style.Sns_MysteryWheelDropRateThemeOverlay_Vpaas)
        .overlayThemeAttrId(R.attr.snsMysteryWheelDropRateThemeOverlay)
        .build()

    @JvmStatic
    @ViewModel
    @Provides
    fun providesViewModel(
        fragment: Fragment,
        provider: Provider<GiftDropRateViewModel>
    ): GiftDropRateViewModel {
        // ViewModelProvider returns the instance already stored for this fragment if there is one,
        // so repeated injections share it; otherwise the factory builds one from the Dagger
        // provider.
        return ViewModelProvider(fragment, SavedStateTypedViewModelFactory(provider, fragment))
            .get(GiftDropRateViewModel::class.java)
    }
}
