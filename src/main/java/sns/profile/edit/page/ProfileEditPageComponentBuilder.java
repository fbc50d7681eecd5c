/*
 * Collects the dependencies for a ProfileEditPageComponent through chained setters, then builds a
 * ProfileEditPageComponentImpl from them in create(). The setters for configRepository,
 * formattersComponent and profileRepository reject null at once through getClass(), while the
 * other three accept null. create() must come after the required setters. configRepository is
 * checked there but is not passed to the implementation.
 */
package sns.profile.edit.page;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import sns.profile.view.formatter.SnsProfileFormattersComponent;

import dagger.internal.Preconditions;

public final class ProfileEditPageComponentBuilder implements ProfileEditPageComponent.Builder {
    public ConfigRepository configRepository;
    public SnsProfileFormattersComponent formattersComponent;
    public ProfileEditModulesProvider modulesProvider;
    public SnsPlacesComponent placesComponent;
    public SnsProfileRepository profileRepository;
    public SnsTheme theme;

    private ProfileEditPageComponentBuilder() {
    }

    /**
     * The int argument is ignored; it only gives callers a non-private way to reach the private
     * constructor.
     */
    public ProfileEditPageComponentBuilder(int ignored) {
        this();
    }

    @Override
    public final ProfileEditPageComponent.Builder configRepository(ConfigRepository configRepository) {
        // getClass() throws NullPointerException on null, so a missing repository fails here
        // rather than in create().
        configRepository.getClass();
        this.configRepository = configRepository;
        return this;
    }

    @Override
    public final ProfileEditPageComponent create() {
        // Only these three fields go through Preconditions.checkBuilderRequirement. modulesProvider, placesComponent and theme have
        // no check and reach the constructor as null if never set.
        Preconditions.checkBuilderRequirement(this.profileRepository, SnsProfileRepository.class);
        Preconditions.checkBuilderRequirement(this.configRepository, ConfigRepository.class);
        Preconditions.checkBuilderRequirement(this.formattersComponent, SnsProfileFormattersComponent.class);
        // The argument order differs from the field order above; keep it matched to the
        // implementation's constructor.
        return new ProfileEditPageComponentImpl(this.formattersComponent, this.profileRepository, this.placesComponent, this.modulesProvider, this.theme);
    }

    @Override
    public final ProfileEditPageComponent.Builder formattersComponent(SnsProfileFormattersComponent formattersComponent) {
        formattersComponent.getClass();
        this.formattersComponent = formattersComponent;
        return this;
    }

    @Override
    public final ProfileEditPageComponent.Builder modulesProvider(ProfileEditModulesProvider modulesProvider) {
        // There is no null check, so a null is stored and later passed to the implementation
        // unchanged.
        this.modulesProvider = modulesProvider;
        return this;
    }

    @Override
    public final ProfileEditPageComponent.Builder placesComponent(SnsPlacesComponent placesComponent) {
        this.placesComponent = placesComponent;
        return this;
    }

    @Override
    public final ProfileEditPageComponent.Builder profileRepository(SnsProfileRepository profileRepository) {
        profileRepository.getClass();
        this.profileRepository = profileRepository;
        return this;
    }

    @Override
    public final ProfileEditPageComponent.Builder theme(SnsTheme theme) {
        this.theme = theme;
        return this;
    }
}
