/*
 * Collects the dependencies of a ProfileRoadblockComponent through chained setters and hands them
 * to ProfileRoadblockComponentImpl in build(). The config repository, profile repository and
 * formatters component setters reject null at once with Objects.requireNonNull. The places
 * component and theme setters accept null. Each setter returns this, so the calls can be chained
 * in any order before build().
 */
package io.wondrous.sns.profile.roadblock;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Objects;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Preconditions;

public final class ProfileRoadblockComponentBuilder implements ProfileRoadblockComponent.Builder {

    public ConfigRepository configRepository;

    public SnsProfileRepository profileRepository;

    public SnsProfileFormattersComponent formattersComponent;

    public SnsPlacesComponent placesComponent;

    public SnsTheme theme;

    public ProfileRoadblockComponentBuilder(int i) {
        this();
    }

    @Override
    public ProfileRoadblockComponent build() {
        // Only the three required dependencies are passed to Preconditions.checkBuilderRequirement. The public fields can also be
        // set directly, which skips the setters' null checks.
        Preconditions.checkBuilderRequirement(this.configRepository, ConfigRepository.class);
        Preconditions.checkBuilderRequirement(this.profileRepository, SnsProfileRepository.class);
        Preconditions.checkBuilderRequirement(this.formattersComponent, SnsProfileFormattersComponent.class);
        // The argument order differs from the field order: formattersComponent comes first, which
        // matches the ProfileRoadblockComponentImpl constructor.
        return new ProfileRoadblockComponentImpl(this.formattersComponent, this.configRepository, this.profileRepository, this.placesComponent, this.theme);
    }

    @Override
    public ProfileRoadblockComponent.Builder configRepository(ConfigRepository configRepository) {
        Objects.requireNonNull(configRepository);
        this.configRepository = configRepository;
        return this;
    }

    @Override
    public ProfileRoadblockComponent.Builder formattersComponent(SnsProfileFormattersComponent formattersComponent) {
        Objects.requireNonNull(formattersComponent);
        this.formattersComponent = formattersComponent;
        return this;
    }

    /**
     * There is no null check here, so a null places component reaches the impl and is returned
     * unchanged by its placesComponent().
     */
    @Override
    public ProfileRoadblockComponent.Builder placesComponent(SnsPlacesComponent placesComponent) {
        this.placesComponent = placesComponent;
        return this;
    }

    @Override
    public ProfileRoadblockComponent.Builder profileRepository(SnsProfileRepository profileRepository) {
        Objects.requireNonNull(profileRepository);
        this.profileRepository = profileRepository;
        return this;
    }

    /**
     * A null theme is stored as is; at injection the result of RoadblockModule.bindsTheme is
     * checked for null, not this field.
     */
    @Override
    public ProfileRoadblockComponent.Builder theme(SnsTheme theme) {
        this.theme = theme;
        return this;
    }

    private ProfileRoadblockComponentBuilder() {}
}
