/*
 * Declares the profile edit page's dependency graph as an interface. A builder takes the config
 * and profile repositories, the formatters component, the places component, the modules provider
 * and the theme, and create() returns the component.
 */
package sns.profile.edit.page;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * The profile edit page's graph; callers take only its fragment factory.
 */
public interface ProfileEditPageComponent {

    SnsFragmentFactory fragmentFactory();

    /**
     * Each call returns a new, empty builder. Every setter returns that builder, so the calls
     * chain and end in create().
     */
    static Builder newBuilder() {
        return new ProfileEditPageComponentBuilder(0);
    }

    interface Builder {
        Builder configRepository(ConfigRepository configRepository);

        Builder formattersComponent(SnsProfileFormattersComponent formattersComponent);

        Builder modulesProvider(ProfileEditModulesProvider modulesProvider);

        Builder placesComponent(SnsPlacesComponent placesComponent);

        Builder profileRepository(SnsProfileRepository profileRepository);

        Builder theme(SnsTheme theme);

        /**
         * Ends the chain by building the component from the values set so far.
         */
        ProfileEditPageComponent create();
    }
}
