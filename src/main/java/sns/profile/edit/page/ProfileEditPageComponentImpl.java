package sns.profile.edit.page;

import java.util.Collections;

import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import sns.androidx.fragment.SnsFragmentFactory;
import sns.dagger.fragment.SnsDaggerFragmentFactory;
import sns.profile.view.formatter.SnsProfileFormattersComponent;

/**
 * The profile edit page component that {@link ProfileEditPageComponentBuilder} creates. Its
 * fragment factory builds the page's module fragments from their bound providers; a class with no
 * provider is left to the next factory.
 */
public final class ProfileEditPageComponentImpl implements ProfileEditPageComponent {
    public final SnsProfileFormattersComponent formattersComponent;
    public final SnsProfileRepository profileRepository;
    public final SnsPlacesComponent placesComponent;
    public final ProfileEditModulesProvider modulesProvider;
    public final SnsTheme theme;

    public ProfileEditPageComponentImpl(SnsProfileFormattersComponent formattersComponent,
                                        SnsProfileRepository profileRepository,
                                        SnsPlacesComponent placesComponent,
                                        ProfileEditModulesProvider modulesProvider,
                                        SnsTheme theme) {
        this.formattersComponent = formattersComponent;
        this.profileRepository = profileRepository;
        this.placesComponent = placesComponent;
        this.modulesProvider = modulesProvider;
        this.theme = theme;
    }

    /**
     * No module fragment of the page is bound here: the tree holds none that compiles (the age
     * module lacks its view model, arguments and page callback), so every class goes to the next
     * factory.
     */
    @Override
    public SnsFragmentFactory fragmentFactory() {
        return new SnsDaggerFragmentFactory(Collections.emptyMap());
    }
}
