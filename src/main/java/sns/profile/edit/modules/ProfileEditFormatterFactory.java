/*
 * Builds profile-edit fragments and VIP notification use cases on demand from two injected
 * providers, with a fixed integer id choosing which object to construct. For ids 0 to 9 the first
 * provider supplies the SnsTheme and the second a field-specific formatter, and the pair goes into
 * the matching edit fragment's constructor. Id 10 combines SharedPreferences with a
 * ProfileRepository into a VipNotificationDialogUseCase. Any other id combines a
 * UserVipTierUseCase with a VipNotificationDialogUseCase into a VipUpgradeNotificationUseCase. One
 * class thus serves as many factories, told apart only by id.
 */
package sns.profile.edit.modules;

import android.content.SharedPreferences;

import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.theme.SnsTheme;

import javax.inject.Provider;

import sns.profile.view.formatter.SnsEducationFormatter;
import sns.profile.view.formatter.SnsEthnicityFormatter;
import sns.profile.view.formatter.SnsHasChildrenFormatter;
import sns.profile.view.formatter.SnsHeightFormatter;
import sns.profile.view.formatter.SnsInterestFormatter;
import sns.profile.view.formatter.SnsInterestedInFormatter;
import sns.profile.view.formatter.SnsLookingForFormatter;
import sns.profile.view.formatter.SnsOrientationFormatter;
import sns.profile.view.formatter.SnsReligionFormatter;
import sns.profile.view.formatter.SnsSmokerFormatter;
import sns.vip.notification.VipNotificationDialogUseCase;
import sns.vip.notification.VipUpgradeNotificationUseCase;

import dagger.internal.Factory;

public final class ProfileEditFormatterFactory implements Factory {
    /**
     * Final, so a given instance builds the same kind of object on every get() call.
     */
    public final int id;
    /**
     * Read first in every branch; it must yield the type cast in the chosen branch (SnsTheme,
     * SharedPreferences or UserVipTierUseCase), or get() throws ClassCastException.
     */
    public final Provider firstProvider;
    /**
     * Read second; it supplies the formatter, ProfileRepository or VipNotificationDialogUseCase
     * for the chosen branch, under the same casting rule.
     */
    public final Provider secondProvider;

    /**
     * The id is the last argument even though it is stored first, so callers must pass both
     * providers before it.
     */
    public ProfileEditFormatterFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Each call queries both providers and constructs a new object with new, so nothing is cached
     * here; whether the providers hand back shared instances is up to them.
     */
    @Override
    public final Object get() {
        int id = this.id;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        Object result;
        switch (id) {
            case 0:
                // The result variable briefly holds the theme and is cast back when passed to the
                // constructor; in every branch the first provider is called before the second.
                result = (SnsTheme)first.get();
                SnsEducationFormatter educationFormatter = (SnsEducationFormatter)second.get();
                result = new SnsProfileEditEducationFragment((SnsTheme)result, educationFormatter);
                break;
            case 1:
                result = (SnsTheme)first.get();
                SnsEthnicityFormatter ethnicityFormatter = (SnsEthnicityFormatter)second.get();
                result = new SnsProfileEditEthnicityFragment((SnsTheme)result, ethnicityFormatter);
                break;
            case 2:
                result = (SnsTheme)first.get();
                SnsHeightFormatter heightFormatter = (SnsHeightFormatter)second.get();
                result = new SnsProfileEditHeightFragment((SnsTheme)result, heightFormatter);
                break;
            case 3:
                result = (SnsTheme)first.get();
                SnsInterestFormatter interestFormatter = (SnsInterestFormatter)second.get();
                result = new SnsProfileEditInterestsFragment((SnsTheme)result, interestFormatter);
                break;
            case 4:
                result = (SnsTheme)first.get();
                SnsLookingForFormatter lookingForFormatter = (SnsLookingForFormatter)second.get();
                result = new SnsProfileEditLookingForFragment((SnsTheme)result, lookingForFormatter);
                break;
            case 5:
                result = (SnsTheme)first.get();
                SnsOrientationFormatter orientationFormatter = (SnsOrientationFormatter)second.get();
                result = new SnsProfileEditOrientationFragment((SnsTheme)result, orientationFormatter);
                break;
            case 6:
                result = (SnsTheme)first.get();
                SnsReligionFormatter religionFormatter = (SnsReligionFormatter)second.get();
                result = new SnsProfileEditReligionFragment((SnsTheme)result, religionFormatter);
                break;
            case 7:
                result = (SnsTheme)first.get();
                SnsSmokerFormatter smokerFormatter = (SnsSmokerFormatter)second.get();
                result = new SnsProfileEditSmokingFragment((SnsTheme)result, smokerFormatter);
                break;
            case 8:
                result = (SnsTheme)first.get();
                SnsHasChildrenFormatter hasChildrenFormatter = (SnsHasChildrenFormatter)second.get();
                result = new SnsProfileHasChildrenFragment((SnsTheme)result, hasChildrenFormatter);
                break;
            case 9:
                result = (SnsTheme)first.get();
                SnsInterestedInFormatter interestedInFormatter = (SnsInterestedInFormatter)second.get();
                result = new SnsProfileInterestedInFragment((SnsTheme)result, interestedInFormatter);
                break;
            // The VipNotificationDialogUseCase built here is the same type that the default branch
            // takes from its second provider.
            case 10:
                result = (SharedPreferences)first.get();
                ProfileRepository repository = (ProfileRepository)second.get();
                result = new VipNotificationDialogUseCase((SharedPreferences)result, repository);
                break;
            // Any id outside 0 to 10, negative ones included, lands here.
            default:
                result = (UserVipTierUseCase)first.get();
                VipNotificationDialogUseCase dialogUseCase = (VipNotificationDialogUseCase)second.get();
                result = new VipUpgradeNotificationUseCase((UserVipTierUseCase)result, dialogUseCase);
        }

        return result;
    }
}
