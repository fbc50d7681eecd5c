/*
 * Bridges a stored Kotlin single-argument function to both RxJava Predicate and Function, so one
 * object can serve as a filter or as a mapper. The same id picks a target in each role
 * independently: test chooses among ten predicate helpers, and apply chooses among thirty mappers.
 * The mappers are spread over StreamerProfileViewModel, several of its nested helper classes and
 * LevelBadgeSourceUseCase. The two switches map the same id to different targets: id 4, for
 * example, filters through openSocialMediaPredicateBoolean but maps through the
 * notificationsToggleIconData helper.
 */
package io.wondrous.sns.streamerprofile;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Function;

public final class StreamerProfileSelector implements Predicate, Function {
    // Selects which filter or mapping this instance forwards to.
    public final int id;
    /**
     * Passed unchanged, as the second argument, to the chosen helper in both test and apply.
     */
    public final Function1 function;

    public StreamerProfileSelector(int i, Function1 function) {
        this.id = i;
        this.function = function;
    }

    @Override
    public boolean test(Object obj) {
        // Only ids 0 to 8 have their own predicate; an id such as 12, which has its own case in
        // apply, falls to minExperienceRequiredPredicate here, as does any negative id.
        switch (this.id) {
            case 0:
                // Id 0 uses battleWins helpers in both roles: this predicate here and
                // invokeIntegerMapper in apply.
                return StreamerProfileViewModel$battleWins$1.invokeBooleanPredicate(obj, this.function);
            case 1:
                // Ids 1 to 3 all go to the same nested userViewerLevel helper class, but in the
                // order first, third, second, so id 2 reaches applyFilterThird and id 3 reaches
                // applyFilterSecond.
                return StreamerProfileViewModel$userViewerLevel$1$1.applyFilterFirst(obj, this.function);
            case 2:
                return StreamerProfileViewModel$userViewerLevel$1$1.applyFilterThird(obj, this.function);
            case 3:
                return StreamerProfileViewModel$userViewerLevel$1$1.applyFilterSecond(obj, this.function);
            case 4:
                return StreamerProfileViewModel.openSocialMediaPredicateBoolean(obj, this.function);
            case 5:
                return StreamerProfileViewModel.openSocialMediaPredicate(obj, this.function);
            case 6:
                return StreamerProfileViewModel.showEndStreamDialogPredicate(obj, this.function);
            case 7:
                return StreamerProfileViewModel.reportBroadcasterPredicate(obj, this.function);
            case 8:
                return StreamerProfileViewModel.showReportReasonsPredicate(obj, this.function);
            default:
                return StreamerProfileViewModel.minExperienceRequiredPredicate(obj, this.function);
        }
    }

    @Override
    public Object apply(Object obj) {
        // Ids 0 to 28 each have a case, and everything else, negatives included, reaches
        // userAdminConfigsMapper; renumbering a case changes which mapping every existing instance
        // with that id runs.
        switch (this.id) {
            case 0:
                return StreamerProfileViewModel$battleWins$1.invokeIntegerMapper(obj, this.function);
            case 1:
                return StreamerProfileViewModel$blockAction$2.invokeBlockActionMapper(obj, this.function);
            case 2:
                return StreamerProfileViewModel$isStreamerSubscriptionPlacementEnabled$1.invokeBooleanMapper(obj, this.function);
            case 3:
                return StreamerProfileViewModel$minExperienceRequired$2.invokeIntegerMapper(obj, this.function);
            case 4:
                return StreamerProfileViewModel$notificationsToggleIconData$1.applyMapper(obj, this.function);
            case 5:
                return StreamerProfileViewModel$shouldHostAppProfile$1.applyMapper(obj, this.function);
            case 6:
                return StreamerProfileViewModel$subscriberSettings$2.applyBooleanMap(obj, this.function);
            case 7:
                return StreamerProfileViewModel$subscriberSettings$3.applySwitchMapResult(obj, this.function);
            case 8:
                return StreamerProfileViewModel$subscriberSettings$3$1.applyOptionMap(obj, this.function);
            case 9:
                return StreamerProfileViewModel$subscriptionStateFromRepository$1.applySwitchMapResult(obj, this.function);
            case 10:
                return StreamerProfileViewModel$subscriptionStateFromRepository$1$1.applyStateMap(obj, this.function);
            case 11:
                return StreamerProfileViewModel$userViewerLevel$1.applyFlatMapResult(obj, this.function);
            case 12:
                return StreamerProfileViewModel$userViewerLevel$1$1.applyMapToUserLevel(obj, this.function);
            case 13:
                return StreamerProfileViewModel$userViewerLevel$1$1.applyMapToLevel(obj, this.function);
            case 14:
                // Ids 14 to 17 leave the view model and go to LevelBadgeSourceUseCase, still
                // receiving the stored function.
                return LevelBadgeSourceUseCase.resolveBadgeSource(obj, this.function);
            case 15:
                return LevelBadgeSourceUseCase.applyAssetBaseUrlMapper(obj, this.function);
            case 16:
                return LevelBadgeSourceUseCase.applyLevelBadgeUrlMapper(obj, this.function);
            case 17:
                return LevelBadgeSourceUseCase.applyBadgeSourceMapper(obj, this.function);
            case 18:
                // From id 18 on, the targets are static methods on StreamerProfileViewModel itself
                // rather than its nested helper classes.
                return StreamerProfileViewModel.streamerProfileResultMapper(obj, this.function);
            case 19:
                return StreamerProfileViewModel.openSocialMediaInfoMapper(obj, this.function);
            case 20:
                return StreamerProfileViewModel.openSocialMediaMapper(obj, this.function);
            case 21:
                return StreamerProfileViewModel.showEndStreamDialogMapper(obj, this.function);
            case 22:
                return StreamerProfileViewModel.renderConfigMapper(obj, this.function);
            case 23:
                return StreamerProfileViewModel.topFansMapper(obj, this.function);
            case 24:
                return StreamerProfileViewModel.reportBroadcasterDataMapper(obj, this.function);
            case 25:
                return StreamerProfileViewModel.reportBroadcasterMapper(obj, this.function);
            case 26:
                return StreamerProfileViewModel.showReportReasonsMapper(obj, this.function);
            case 27:
                return StreamerProfileViewModel.battleWinsMapper(obj, this.function);
            case 28:
                return StreamerProfileViewModel.notificationsToggleIconMapper(obj, this.function);
            default:
                return StreamerProfileViewModel.userAdminConfigsMapper(obj, this.function);
        }
    }
}
