/*
 * Packs many RxJava Function lambdas into one class. Each instance stores a selector and a Kotlin
 * Function1, and apply routes its input to the static helper that the selector picks. The input
 * and the function are passed unchanged, and the helper's result is returned as is. The helpers
 * belong to unrelated payment, places and profile-edit classes, so only the selector ties an
 * instance to its call site. A selector that does not match the helper the caller expects silently
 * runs a different mapping.
 */
package sns.payments.google.recharge;

import kotlin.jvm.functions.Function1;

import sns.payments.offers.PaymentOfferSirmTriggerFragment;
import sns.payments.purchase.flow.google.GooglePurchaseFlowFragment;
import sns.places.geocoder.GeocoderPlacesLocator;
import sns.profile.edit.page.content.ProfilePageMainViewModel;
import sns.profile.edit.page.module.aboutme.ProfileEditAboutMeViewModel;
import sns.profile.edit.page.module.bodytype.ProfileEditBodyTypeViewModel;
import sns.profile.edit.page.module.children.ProfileEditChildrenViewModel;
import sns.profile.edit.page.module.education.ProfileEditEducationViewModel;
import sns.profile.edit.page.module.ethnicity.ProfileEditEthnicityViewModel;
import sns.profile.edit.page.module.gender.ProfileEditGenderViewModel;
import sns.profile.edit.page.module.height.ProfileEditHeightViewModel;
import sns.profile.edit.page.module.interested.ProfileEditInterestedViewModel;
import sns.profile.edit.page.module.interests.ProfileEditInterestsModuleFragment;
import sns.profile.edit.page.module.interests.ProfileEditInterestsViewModel;
import sns.profile.edit.page.module.language.ProfileEditLanguageViewModel;
import sns.profile.edit.page.module.location.ProfileEditLocationViewModel;
import sns.profile.edit.page.module.lookingfor.ProfileEditLookingForViewModel;
import sns.profile.edit.page.module.name.first.ProfileEditFirstNameViewModel;

public final class FunctionDispatchMapper implements io.reactivex.functions.Function {
    /**
     * Picks the branch in apply. It is fixed at construction, so one instance always runs the same
     * helper.
     */
    public final int selector;
    /**
     * Passed as the second argument to whichever helper the selector picks; this class never calls
     * it itself.
     */
    public final Function1 function;

    public FunctionDispatchMapper(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object t) {
        // Values 0 to 28 each have their own case, and any other value, such as 29, 40 or -1,
        // falls to the default. For example, selector 14 sends t to
        // ProfileEditGenderViewModel.mapSubmitEnabled.
        switch (selector) {
            case 0:
                return GooglePaymentsViewModel.mapBalance(t, function);
            case 1:
                return PaymentOfferSirmTriggerFragment.invokeAsOption(t, function);
            case 2:
                return PaymentOfferSirmTriggerFragment.invokeAsBoolean(t, function);
            case 3:
                return GooglePurchaseFlowFragment.mapPurchaseFlow(t, function);
            case 4:
                return GeocoderPlacesLocator.mapSuggestions(t, function);
            case 5:
                return GeocoderPlacesLocator.mapPlaces(t, function);
            case 6:
                return ProfilePageMainViewModel.mapProfilePage(t, function);
            // Cases 7 and 8 both go to ProfileEditAboutMeViewModel, and only the number decides
            // which of its helpers runs.
            case 7:
                return ProfileEditAboutMeViewModel.mapAboutMe(t, function);
            case 8:
                return ProfileEditAboutMeViewModel.filterAboutMe(t, function);
            case 9:
                return ProfileEditBodyTypeViewModel.mapBodyType(t, function);
            case 10:
                return ProfileEditChildrenViewModel.mapChildren(t, function);
            case 11:
                return ProfileEditEducationViewModel.mapEducation(t, function);
            case 12:
                return ProfileEditEthnicityViewModel.mapEthnicity(t, function);
            // Cases 13 to 17 all go to ProfileEditGenderViewModel, and cases 23 to 26 all go to
            // ProfileEditLocationViewModel. Renumbering any of them changes which helper an
            // existing call site reaches.
            case 13:
                return ProfileEditGenderViewModel.mapProfileGender(t, function);
            case 14:
                return ProfileEditGenderViewModel.mapSubmitEnabled(t, function);
            case 15:
                return ProfileEditGenderViewModel.mapSaveToRemotePair(t, function);
            case 16:
                return ProfileEditGenderViewModel.mapSaveToRemote(t, function);
            case 17:
                return ProfileEditGenderViewModel.mapProfileSearchGender(t, function);
            case 18:
                return ProfileEditHeightViewModel.mapHeight(t, function);
            case 19:
                return ProfileEditInterestedViewModel.mapInterested(t, function);
            case 20:
                return ProfileEditInterestsModuleFragment.mapInterests(t, function);
            case 21:
                return ProfileEditInterestsViewModel.mapInterestsState(t, function);
            case 22:
                return ProfileEditLanguageViewModel.mapLanguage(t, function);
            case 23:
                return ProfileEditLocationViewModel.applySaveToRemote(t, function);
            case 24:
                return ProfileEditLocationViewModel.mapOnlyShowCountryFromProfile(t, function);
            case 25:
                return ProfileEditLocationViewModel.mapProfileLocation(t, function);
            case 26:
                return ProfileEditLocationViewModel.mapConfirmEnabled(t, function);
            case 27:
                return ProfileEditLookingForViewModel.mapLookingFor(t, function);
            case 28:
                return ProfileEditFirstNameViewModel.mapFirstName(t, function);
            // The default is a real branch, not an error. An out-of-range selector is never
            // rejected and ends up in filterFirstName.
            default:
                return ProfileEditFirstNameViewModel.filterFirstName(t, function);
        }
    }
}
