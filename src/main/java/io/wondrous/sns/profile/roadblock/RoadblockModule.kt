package io.wondrous.sns.profile.roadblock

import androidx.fragment.app.FragmentFactory
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.theme.SnsTheme
import sns.androidx.fragment.SnsFragmentFactory
import sns.profile.edit.SnsProfileEditModule
import sns.profile.edit.page.ProfileEditPageComponent
import sns.profile.view.formatter.SnsProfileFormattersComponent

/**
 * The roadblock dialog's bindings: the same theme and fragment factories as profile edit, with
 * the edit pages' modules taken from [ProfileRoadblockModulesProvider].
 */
object RoadblockModule {

    /**
     * A theme given to the builder wins; otherwise profile edit's default theme is used.
     */
    @JvmStatic
    fun bindsTheme(theme: SnsTheme?): SnsTheme = SnsProfileEditModule.provides(theme)

    fun providesModulesFactory(
        profileRepository: SnsProfileRepository,
        configRepository: ConfigRepository,
        theme: SnsTheme,
        placesComponent: SnsPlacesComponent?,
        modulesProvider: ProfileRoadblockModulesProvider,
        formattersComponent: SnsProfileFormattersComponent
    ): SnsFragmentFactory = ProfileEditPageComponent
        .newBuilder()
        .profileRepository(profileRepository)
        .configRepository(configRepository)
        .placesComponent(placesComponent)
        .formattersComponent(formattersComponent)
        .modulesProvider(modulesProvider)
        .theme(theme)
        .create()
        .fragmentFactory()

    fun providesFragmentFactory(modules: Set<@JvmSuppressWildcards SnsFragmentFactory>): FragmentFactory =
        SnsProfileEditModule.providesFragmentFactory(modules)
}
