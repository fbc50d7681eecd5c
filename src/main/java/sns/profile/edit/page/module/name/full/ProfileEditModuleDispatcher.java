/*
 * Lets one RxJava Function class stand in for eighteen mapping steps spread over profile edit view
 * models, reward providers and interstitials. Each instance is fixed at construction to a case
 * index and a Kotlin function. Apply forwards its input and that function to the static helper the
 * index selects, and returns that helper's result unchanged. An instance keeps no other state, so
 * reusing it across emissions gives the same routing every time.
 */
package sns.profile.edit.page.module.name.full;

import kotlin.jvm.functions.Function1;

import sns.profile.edit.page.module.orientation.ProfileEditOrientationViewModel;
import sns.profile.edit.page.module.religion.ProfileEditReligionViewModel;
import sns.profile.edit.page.module.searchGender.ProfileEditSearchGenderViewModel;
import sns.profile.edit.page.module.smoking.ProfileEditSmokingViewModel;
import sns.profile.edit.page.module.vaccination.ProfileEditVaccinationViewModel;
import sns.rewards.PrivacyAwareRewardProvider;
import sns.rewards.video.nimbus.NimbusRewardProvider;
import sns.rewards.video.tmg.PassiveMediatorRewardProvider;

import tmg.interstitial.TmgInterstitials;

import io.reactivex.functions.Function;

// Shared mapper for lambdas of several classes; caseIndex picks the lambda to run.
public final class ProfileEditModuleDispatcher implements Function {
    /**
     * Indexes 0 through 16 each have an explicit case. Every other value, including negative ones,
     * falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Handed unchanged as the second argument to whichever helper runs. This class never invokes
     * it itself.
     */
    public final Function1 function;

    public ProfileEditModuleDispatcher(int caseIndex, Function1 function) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final Object apply(Object o) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        // The input object is passed through without casting, so type checks are left to each
        // helper.
        switch (caseIndex) {
            case 0:
                return ProfileEditFullNameViewModel.mapInput(o, function);
            case 1:
                return ProfileEditFullNameViewModel.mapResult(o, function);
            case 2:
                return ProfileEditOrientationViewModel.mapSelection(o, function);
            case 3:
                return ProfileEditReligionViewModel.mapSelection(o, function);
            case 4:
                return ProfileEditSearchGenderViewModel.mapInput(o, function);
            case 5:
                return ProfileEditSearchGenderViewModel.mapSelection(o, function);
            case 6:
                return ProfileEditSearchGenderViewModel.mapResult(o, function);
            case 7:
                return ProfileEditSmokingViewModel.mapSelection(o, function);
            case 8:
                return ProfileEditVaccinationViewModel.mapSelection(o, function);
            case 9:
                return PrivacyAwareRewardProvider.mapSource(o, function);
            case 10:
                return PrivacyAwareRewardProvider.mapResult(o, function);
            case 11:
                return PrivacyAwareRewardProvider.mapItem(o, function);
            case 12:
                return NimbusRewardProvider.mapResult(o, function);
            case 13:
                return PassiveMediatorRewardProvider.mapSource(o, function);
            case 14:
                return PassiveMediatorRewardProvider.mapResult(o, function);
            case 15:
                return PassiveMediatorRewardProvider.mapItem(o, function);
            case 16:
                return TmgInterstitials.mapSource(o, function);
            // Example: an instance built with index 17, or with 42, lands here and runs
            // TmgInterstitials.mapResult rather than throwing.
            default:
                return TmgInterstitials.mapResult(o, function);
        }
    }
}
