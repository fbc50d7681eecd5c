package io.wondrous.sns.droprate.mysterybox

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
object MysteryBoxDropRateModule {

    /**
     * The args the fragment was given as its parcelable data argument; throws when it has none.
     */
    @JvmStatic
    @Provides
    fun providesArgs(fragment: Fragment): MysteryBoxDropRateArgs =
        fragment.requireArguments().getParcelableDataExtra()

    /**
     * The drop rate theme, the same one the gift drop rates use.
     */
    @JvmStatic
    @Provides
    fun providesTheme(): SnsTheme = SnsFeatureThemeBuilder
        .from(R.attr.snsMysteryWheelDropRateTheme)
        .defaultThemeOverlay(R.style.Sns_MysteryWheelDropRateThemeOverlay)
        .vpaasThemeOverlay(R.style.Sns_MysteryWheelDropRateThemeOverlay_Vpaas)
        .overlayThemeAttrId(R.attr.snsMysteryWheelDropRateThemeOverlay)
        .build()

    /**
     * Scoped to the fragment, so repeated lookups return the same instance.
     */
    @JvmStatic
    @ViewModel
    @Provides
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): MysteryBoxDropRateViewModel =
        ViewModelProvider(fragment, factory).get(MysteryBoxDropRateViewModel::class.java)
}
