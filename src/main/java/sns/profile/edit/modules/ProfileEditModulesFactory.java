/*
 * Builds profile-edit UI pieces from a single provider, with a fixed integer id choosing what to
 * make. Ids 0 to 11 cast the provided value to SnsTheme and construct a fragment with it, while
 * the default branch wraps a ConfigRepository in a VipNotificationViewModel. Ids 12 to 14 instead
 * pass a places component or a fragment to static module methods, which supply the places
 * component, the preselected tags or a TagsSource.
 */
package sns.profile.edit.modules;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.places.SnsPlacesComponent;
import io.wondrous.sns.theme.SnsTheme;

import java.util.List;

import javax.inject.Provider;

import sns.profile.edit.page.SnsProfileEditPagerBottomSheetFragment;
import sns.profile.edit.page.module.ProfileEditInfoModuleFragment;
import sns.profile.edit.page.module.ProfileEditSuccessModuleFragment;
import sns.profile.edit.page.module.gender.GenderSelectionFragment;
import sns.profile.edit.page.module.gender.ProfileEditGenderPageOtherFragment;
import sns.profile.edit.page.module.gender.ProfileEditGenderPageSimpleFragment;
import sns.profile.edit.page.module.location.ProfileEditLocationModule;
import sns.tags.data.TagsSource;
import sns.tags.di.TagsSelectionModule;
import sns.vip.notification.VipNotificationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileEditModulesFactory implements Factory {
    /**
     * Fixed at construction, so each instance produces one kind of object; values out of range,
     * negatives included, go to the default branch.
     */
    public final int id;
    /**
     * The only dependency source; its value must match the cast in the selected branch (SnsTheme,
     * SnsPlacesComponent, Fragment or ConfigRepository), otherwise get() throws
     * ClassCastException.
     */
    public final Provider provider;

    public ProfileEditModulesFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    /**
     * Queries the provider once per call; branches that use new create a fresh object each time,
     * while the module-method branches return whatever those methods give back.
     */
    @Override
    public final Object get() {
        int id = this.id;
        Provider provider = this.provider;
        Object result;
        Object dependency;
        switch (id) {
            case 0:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfileEditAboutFragment((SnsTheme)dependency);
                break;
            case 1:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfileEditFullNameFragment((SnsTheme)dependency);
                break;
            case 2:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfileEditLocationFragment((SnsTheme)dependency);
                break;
            case 3:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfileEditNameFragment((SnsTheme)dependency);
                break;
            case 4:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfiledEditSubtitleFragment((SnsTheme)dependency);
                break;
            case 5:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfiledEditTitleFragment((SnsTheme)dependency);
                break;
            case 6:
                dependency = (SnsTheme)provider.get();
                result = new SnsProfileEditPagerBottomSheetFragment((SnsTheme)dependency);
                break;
            case 7:
                dependency = (SnsTheme)provider.get();
                result = new ProfileEditInfoModuleFragment((SnsTheme)dependency);
                break;
            case 8:
                dependency = (SnsTheme)provider.get();
                result = new ProfileEditSuccessModuleFragment((SnsTheme)dependency);
                break;
            case 9:
                dependency = (SnsTheme)provider.get();
                result = new GenderSelectionFragment((SnsTheme)dependency);
                break;
            case 10:
                dependency = (SnsTheme)provider.get();
                result = new ProfileEditGenderPageOtherFragment((SnsTheme)dependency);
                break;
            case 11:
                dependency = (SnsTheme)provider.get();
                result = new ProfileEditGenderPageSimpleFragment((SnsTheme)dependency);
                break;
            // Cases 12 to 14 delegate to static module methods and pass the result through Preconditions.checkNotNullFromProvides.
            // They return directly instead of breaking to the shared return.
            case 12:
                dependency = (SnsPlacesComponent)provider.get();
                result = ProfileEditLocationModule.providesPlacesComponent((SnsPlacesComponent) dependency);
                // checkNotNullFromProvides throws if the module method returned null, so a null
                // never leaves these three branches.
                Preconditions.checkNotNullFromProvides(result);
                return result;
            case 13:
                dependency = (Fragment)provider.get();
                result = TagsSelectionModule.providesPreselectedTags((Fragment) dependency);
                Preconditions.checkNotNullFromProvides(result);
                // The cast checks only the raw List type, not the element type.
                List tags = (List)result;
                return tags;
            case 14:
                dependency = (Fragment)provider.get();
                result = TagsSelectionModule.providesSource((Fragment) dependency);
                Preconditions.checkNotNullFromProvides(result);
                TagsSource source = (TagsSource)result;
                return source;
            // Ids 15 and above, and any negative id, build the view model here and reach the
            // shared return below.
            default:
                dependency = (ConfigRepository)provider.get();
                result = new VipNotificationViewModel((ConfigRepository) dependency);
        }

        return result;
    }
}
