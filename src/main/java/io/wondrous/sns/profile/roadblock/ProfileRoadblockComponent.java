/*
 * Declares the roadblock dialog's injection component. A builder collects repositories,
 * formatters, places and theme, build yields the component, and inject fills the dialog's theme
 * and fragment factory.
 */
package io.wondrous.sns.profile.roadblock;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * Injects the profile roadblock dialog; built through {@link #builder()}.
 */
public abstract class ProfileRoadblockComponent {

    public static Builder builder() {
        return new ProfileRoadblockComponentBuilder(0);
    }

    /**
     * The dialog calls this in onAttach before super.onAttach, so fragmentFactory is set by the
     * time onCreate installs it on the child fragment manager.
     */
    public abstract void inject(SnsProfileRoadblockDialogFragment target);

    public abstract SnsPlacesComponent placesComponent();

    public interface Builder {

        ProfileRoadblockComponent build();

        Builder configRepository(ConfigRepository configRepository);

        Builder formattersComponent(SnsProfileFormattersComponent formattersComponent);

        Builder placesComponent(SnsPlacesComponent placesComponent);

        Builder profileRepository(SnsProfileRepository profileRepository);

        Builder theme(SnsTheme theme);
    }
}
