/*
 * Holds the five dependencies passed in by the builder and uses them to fill the injected fields
 * of SnsProfileRoadblockDialogFragment. inject sets the fragment's roadblock theme and builds its
 * FragmentFactory. RoadblockModule turns the repositories, theme, places component, formatters and
 * a ProfileRoadblockModulesProvider into one SnsFragmentFactory, which is wrapped in a one-element
 * set and passed to providesFragmentFactory. Nothing is cached between calls: each inject call
 * runs the module methods again and constructs a new ProfileRoadblockModulesProvider.
 */
package io.wondrous.sns.profile.roadblock;

import androidx.fragment.app.FragmentFactory;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Collections;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Preconditions;

public final class ProfileRoadblockComponentImpl extends ProfileRoadblockComponent {

    public final SnsTheme theme;

    public final SnsProfileRepository profileRepository;

    public final ConfigRepository configRepository;

    public final SnsPlacesComponent placesComponent;

    public final SnsProfileFormattersComponent formattersComponent;

    public ProfileRoadblockComponentImpl(
        SnsProfileFormattersComponent formattersComponent,
        ConfigRepository configRepository,
        SnsProfileRepository profileRepository,
        SnsPlacesComponent placesComponent,
        SnsTheme theme
    ) {
        this.theme = theme;
        this.profileRepository = profileRepository;
        this.configRepository = configRepository;
        this.placesComponent = placesComponent;
        this.formattersComponent = formattersComponent;
    }

    @Override
    public void inject(SnsProfileRoadblockDialogFragment target) {
        SnsProfileRoadblockDialogFragment profileRoadblockDialogFragment = target;

        // Each RoadblockModule result goes through checkNotNullFromProvides, so a null from the
        // module fails injection here instead of leaving a null field on the fragment.
        SnsTheme roadblockTheme = RoadblockModule.bindsTheme(this.theme);
        Preconditions.checkNotNullFromProvides(roadblockTheme);
        profileRoadblockDialogFragment.roadblockTheme = roadblockTheme;

        SnsProfileRepository profileRepository = this.profileRepository;
        ConfigRepository configRepository = this.configRepository;
        // The theme is bound a second time for the modules factory rather than reusing
        // roadblockTheme.
        SnsTheme theme = RoadblockModule.bindsTheme(this.theme);
        Preconditions.checkNotNullFromProvides(theme);
        SnsPlacesComponent placesComponent = this.placesComponent;
        // The provider is built from the same repository instances as the locals above.
        ProfileRoadblockModulesProvider provider =
            new ProfileRoadblockModulesProvider(this.profileRepository, this.configRepository);
        SnsProfileFormattersComponent formattersComponent = this.formattersComponent;

        SnsFragmentFactory modulesFactory =
            RoadblockModule.INSTANCE.providesModulesFactory(profileRepository, configRepository, theme, placesComponent, provider, formattersComponent);
        Preconditions.checkNotNullFromProvides(modulesFactory);
        // Collections.singleton gives an immutable set that holds only the modules factory.
        FragmentFactory fragmentFactory = RoadblockModule.INSTANCE.providesFragmentFactory(Collections.singleton(modulesFactory));
        Preconditions.checkNotNullFromProvides(fragmentFactory);
        profileRoadblockDialogFragment.fragmentFactory = fragmentFactory;
    }

    /**
     * This may be null, because the builder does not check the places component.
     */
    @Override
    public SnsPlacesComponent placesComponent() {
        return this.placesComponent;
    }
}
