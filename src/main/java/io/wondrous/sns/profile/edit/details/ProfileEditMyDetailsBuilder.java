/*
 * Collects the dependencies of the profile-edit details component through chained setters; build
 * checks them and passes them to ProfileEditMyDetailsComponentImpl. Config repository, profile
 * repository and formatters component are required: their setters reject null, and build throws if
 * any was never set. Places component, social media navigator and theme are optional and reach the
 * component as null when unset.
 */
package io.wondrous.sns.profile.edit.details;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.theme.SnsTheme;

import java.util.Objects;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Preconditions;

public final class ProfileEditMyDetailsBuilder implements ProfileEditMyDetailsComponent.Builder {
    public ConfigRepository configRepository;
    public SnsPlacesComponent placesComponent;
    public SnsProfileFormattersComponent profileFormattersComponent;
    public SnsProfileRepository profileRepository;
    public SnsSocialMediaNavigator socialMediaNavigator;
    public SnsTheme theme;

    private ProfileEditMyDetailsBuilder() {
    }

    /**
     * The int is never read; construction is the same as through the private constructor.
     */
    public ProfileEditMyDetailsBuilder(int ignored) {
        this();
    }

    @Override
    public final ProfileEditMyDetailsComponent build() {
        // Dagger's checkBuilderRequirement throws IllegalStateException naming the class when the
        // field is still null, so a missing required setter fails here rather than later inside
        // the component.
        Preconditions.checkBuilderRequirement(this.configRepository, ConfigRepository.class);
        Preconditions.checkBuilderRequirement(this.profileRepository, SnsProfileRepository.class);
        Preconditions.checkBuilderRequirement(this.profileFormattersComponent, SnsProfileFormattersComponent.class);
        // Argument order differs from field order: formatters first, then config repository,
        // profile repository, social media navigator, places component and theme.
        return new ProfileEditMyDetailsComponentImpl(this.profileFormattersComponent, this.configRepository, this.profileRepository, this.socialMediaNavigator, this.placesComponent, this.theme);
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder configRepository(ConfigRepository configRepository) {
        // Fails fast with NullPointerException; calling again replaces the earlier value, so the
        // last call wins.
        this.configRepository = Objects.requireNonNull(configRepository);
        return this;
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder formattersComponent(SnsProfileFormattersComponent formattersComponent) {
        this.profileFormattersComponent = Objects.requireNonNull(formattersComponent);
        return this;
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder placesComponent(SnsPlacesComponent placesComponent) {
        // No null check, unlike the required setters, so passing null resets this optional field.
        this.placesComponent = placesComponent;
        return this;
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder profileRepository(SnsProfileRepository profileRepository) {
        this.profileRepository = Objects.requireNonNull(profileRepository);
        return this;
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder socialMediaNavigator(SnsSocialMediaNavigator socialMediaNavigator) {
        this.socialMediaNavigator = socialMediaNavigator;
        return this;
    }

    @Override
    public final ProfileEditMyDetailsComponent.Builder theme(SnsTheme theme) {
        this.theme = theme;
        return this;
    }
}
