/*
 * Provides the profile edit feature's dependencies: a theme with a default fallback, the builder's
 * profile repository wrapped in CachedSnsProfileRepository, fragment factories and a module
 * adapter. The page component's factory is built from the repositories, theme, formatters and
 * optional places component. Sets of factories are merged into composite ones.
 */
package sns.profile.edit

import androidx.fragment.app.FragmentFactory

import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.places.SnsPlacesComponent
import io.wondrous.sns.theme.SnsTheme

import javax.inject.Named

import sns.androidx.fragment.CompositeFragmentFactory
import sns.androidx.fragment.SnsFragmentCompositeFactory
import sns.androidx.fragment.SnsFragmentFactory
import sns.profile.edit.internal.CachedSnsProfileRepository
import sns.profile.edit.internal.adapter.SnsProfileEditInternalModuleAdapter
import sns.profile.edit.page.ProfileEditPageComponent
import sns.profile.view.formatter.SnsProfileFormattersComponent

internal object SnsProfileEditModule {
    /**
     * Falls back to createDefaultTheme() when the builder supplied no theme, so the result is
     * never null.
     */
    fun provides(
        @FromBuilder theme: SnsTheme?
    ): SnsTheme = theme ?: createDefaultTheme()

    fun providesFragmentFactory(
        modules: Set<@JvmSuppressWildcards SnsFragmentFactory>
    ): FragmentFactory = CompositeFragmentFactory(modules)

    /**
     * A null placesComponent is passed to the page builder unchanged.
     */
    fun providesModulesFactory(
        profileRepository: SnsProfileRepository,
        configRepository: ConfigRepository,
        theme: SnsTheme,
        placesComponent: SnsPlacesComponent?,
        formattersComponent: SnsProfileFormattersComponent
    ): SnsFragmentFactory = ProfileEditPageComponent
        .newBuilder()
        .profileRepository(profileRepository)
        .configRepository(configRepository)
        .placesComponent(placesComponent)
        .formattersComponent(formattersComponent)
        .theme(theme)
        .create()
        .fragmentFactory()

    fun providesProfileRepo(
        @FromBuilder repository: SnsProfileRepository
    ): SnsProfileRepository = CachedSnsProfileRepository(repository)

    /**
     * Merges the same kind of factory set as providesFragmentFactory, but yields an
     * SnsFragmentFactory instead of an androidx FragmentFactory.
     */
    fun providesSnsFragmentFactory(
        factories: Set<@JvmSuppressWildcards SnsFragmentFactory>,
    ): SnsFragmentFactory = SnsFragmentCompositeFactory(factories)

    /**
     * Combines the builder's adapters with the one named default into a single adapter.
     */
    fun moduleAdapter(
        @FromBuilder adapters: List<SnsProfileEditModuleAdapter>,
        @Named("default") default: SnsProfileEditModuleAdapter,
    ): SnsProfileEditModuleAdapter = SnsProfileEditInternalModuleAdapter(default, adapters)
}
