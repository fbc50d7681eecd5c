/*
 * Static providers for the streamer profile fragment's dependencies: args, a level badge use case,
 * a theme and a view model. Each is built from the fragment or from the repositories and factory
 * passed in.
 */
package io.wondrous.sns.streamerprofile

import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.LevelRepository
import io.wondrous.sns.theme.SnsTheme
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder
import helpers.ViewModelHelper

internal object StreamerProfileModule {

    /**
     * This declares a nullable result, unlike the bottom-sheet module's provider, but
     * requireArguments still throws when the fragment has no arguments.
     */
    @JvmStatic
    fun providesArgs(fragment: Fragment): StreamerProfileArgs? =
        fragment.requireArguments().getParcelableDataExtra<StreamerProfileArgs>()

    /**
     * The screen density in dpi is read from the fragment's resources when this is provided and
     * passed to the use case.
     */
    @JvmStatic
    fun providesLevelBadgeSourceUseCase(
        fragment: Fragment,
        configRepo: ConfigRepository,
        levelRepo: LevelRepository
    ): LevelBadgeSourceUseCase = LevelBadgeSourceUseCase(
        levelRepository = levelRepo,
        configRepository = configRepo,
        screenDpi = fragment.resources.displayMetrics.densityDpi
    )

    @JvmStatic
    fun providesTheme(): SnsTheme {
        // The theme resolves from the snsStreamerProfileTheme attribute, with separate default and
        // vpaas overlays plus an overlay attribute id.
        return SnsFeatureThemeBuilder
            .from(R.attr.snsStreamerProfileTheme)
            .defaultThemeOverlay(R.style.Sns_StreamerProfileTheme)
            .vpaasThemeOverlay(R.style.Sns_StreamerProfileTheme_Vpaas)
            .overlayThemeAttrId(R.attr.snsStreamerProfileThemeOverlay)
            .build()
    }

    /**
     * The view model is created through ViewModelHelper from the fragment and the assisted
     * factory. The string arguments are passed exactly as written.
     */
    @JvmStatic
    @ViewModel
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): StreamerProfileViewModel =
        ViewModelHelper.createViewModel(
            fragment, "fragment", factory, "factory", fragment, factory,
            StreamerProfileViewModel::class.java
        )
}
