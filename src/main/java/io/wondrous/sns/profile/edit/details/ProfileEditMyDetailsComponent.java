/*
 * Describes how the host assembles the my-details edit screen: it gets a builder from builder(),
 * passes each repository, component, navigator and theme to it, then calls build() to get the
 * component whose createMyDetailsFragment() makes the fragment.
 */
package io.wondrous.sns.profile.edit.details;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.socialmedia.SnsSocialMediaNavigator;
import io.wondrous.sns.theme.SnsTheme;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * Makes the "my details" editing screen from the host's repositories.
 */
public interface ProfileEditMyDetailsComponent {

    ProfileEditMyDetailsFragment createMyDetailsFragment();

    /**
     * Each call returns a new ProfileEditMyDetailsBuilder, so settings never carry over from one
     * build to the next.
     */
    static Builder builder() {
        return new ProfileEditMyDetailsBuilder(0);
    }

    interface Builder {

        Builder configRepository(ConfigRepository configRepository);

        Builder formattersComponent(SnsProfileFormattersComponent formattersComponent);

        Builder placesComponent(SnsPlacesComponent placesComponent);

        Builder profileRepository(SnsProfileRepository profileRepository);

        Builder socialMediaNavigator(SnsSocialMediaNavigator socialMediaNavigator);

        Builder theme(SnsTheme theme);

        ProfileEditMyDetailsComponent build();
    }
}
