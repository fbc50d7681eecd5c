/*
 * Holds the builder's dependencies and assembles a new ProfileEditMyDetailsFragment on each
 * createMyDetailsFragment call. The constructor wraps the config and profile repositories in
 * InstanceHolder providers and joins them in one SwitchingProvider that feeds view models. Each
 * fragment gets its own ViewModelAssistedFactory over that shared provider, a theme from
 * ProfileEditMyDetailsModule and the social media navigator. It also gets a FragmentFactory built
 * from a single modules factory.
 */
package io.wondrous.sns.profile.edit.details;

import androidx.fragment.app.FragmentFactory;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.di.SwitchingProvider;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Collections;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Preconditions;
import inject.InstanceHolder;

public final class ProfileEditMyDetailsComponentImpl implements ProfileEditMyDetailsComponent {
    public final SnsTheme theme;
    public final SnsSocialMediaNavigator socialMediaNavigator;
    public final SnsProfileRepository profileRepository;
    public final ConfigRepository configRepository;
    public final SnsPlacesComponent placesComponent;
    public final SnsProfileFormattersComponent profileFormatterComponent;
    public InstanceHolder configRepositoryProvider;
    public SwitchingProvider viewModelProvider;

    public ProfileEditMyDetailsComponentImpl(SnsProfileFormattersComponent snsProfileFormattersComponent, ConfigRepository configRepository, SnsProfileRepository snsProfileRepository, SnsSocialMediaNavigator snsSocialMediaNavigator, SnsPlacesComponent snsPlacesComponent, SnsTheme snsTheme) {
        this.theme = snsTheme;
        this.socialMediaNavigator = snsSocialMediaNavigator;
        this.profileRepository = snsProfileRepository;
        this.configRepository = configRepository;
        this.placesComponent = snsPlacesComponent;
        this.profileFormatterComponent = snsProfileFormattersComponent;
        this.configRepositoryProvider = InstanceHolder.of(configRepository);
        InstanceHolder profileRepositoryProvider = InstanceHolder.of(snsProfileRepository);
        // Built once per component, so every fragment from this component draws its view model
        // dependencies from these same two holders.
        this.viewModelProvider = new SwitchingProvider(this.configRepositoryProvider, profileRepositoryProvider, 23);
    }

    @Override
    public final ProfileEditMyDetailsFragment createMyDetailsFragment() {
        // A fresh factory per fragment, all backed by the one viewModelProvider made in the
        // constructor.
        ViewModelAssistedFactory viewModelFactory = new ViewModelAssistedFactory(this.viewModelProvider);
        ProfileEditMyDetailsModule profileEditMyDetailsModule = ProfileEditMyDetailsModule.INSTANCE;
        // The module's provides is called twice, once for the fragment and once for the modules
        // factory, each time with the same stored theme.
        SnsTheme fragmentTheme = profileEditMyDetailsModule.provides(this.theme);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so the
        // failure surfaces here before the fragment is built.
        Preconditions.checkNotNullFromProvides(fragmentTheme);
        ProfileEditMyDetailsFragment profileEditMyDetailsFragment = new ProfileEditMyDetailsFragment(viewModelFactory, fragmentTheme);
        // Assigned after construction, so the field is still unset while the fragment constructor
        // runs; a null navigator from the builder is copied as is.
        profileEditMyDetailsFragment.socialMediaNavigator = this.socialMediaNavigator;
        SnsTheme modulesTheme = profileEditMyDetailsModule.provides(this.theme);
        Preconditions.checkNotNullFromProvides(modulesTheme);
        // A new ProfileEditMyDetailsModulesProvider is made per call from the config repository,
        // so fragments do not share one.
        SnsFragmentFactory modulesFactory = profileEditMyDetailsModule.providesModulesFactory(this.profileRepository, this.configRepository, modulesTheme, this.placesComponent, new ProfileEditMyDetailsModulesProvider(this.configRepository), this.profileFormatterComponent);
        Preconditions.checkNotNullFromProvides(modulesFactory);
        // The set holds just this one modules factory, and the module turns it into the fragment's
        // FragmentFactory.
        FragmentFactory fragmentFactory = profileEditMyDetailsModule.providesFragmentFactory(Collections.singleton(modulesFactory));
        Preconditions.checkNotNullFromProvides(fragmentFactory);
        // Set before return, so callers receive a fragment with every dependency assigned.
        profileEditMyDetailsFragment.fragmentFactory = fragmentFactory;
        return profileEditMyDetailsFragment;
    }
}
