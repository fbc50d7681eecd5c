/*
 * Adapts many small mapping and filtering methods of MiniProfileViewModel and its companion
 * classes to RxJava's Function and Predicate, so a single class serves as the operator for many
 * stream steps. Each instance holds a Kotlin Function1 and one number. apply and test each pick a
 * static method by that number and hand it the incoming value and the function. The two switches
 * are separate tables, so the same number selects a different method depending on whether the
 * instance is used as a mapper or as a filter.
 */
package io.wondrous.sns.miniprofile;

import kotlin.jvm.functions.Function1;

// Maps or tests each value with the handler selected by value.
public final class MiniProfileFunctionPredicate implements io.reactivex.functions.Function, io.reactivex.functions.Predicate {
    /**
     * Passed to the chosen method unchanged; this class never invokes it directly.
     */
    public final Function1 function;
    /**
     * Selects a case in both switches, so value 0, for example, maps through
     * MiniProfileViewModel$15.mapToInteger but filters through
     * MiniProfileViewModel$15.mapToBoolean.
     */
    public final int value;

    /**
     * The argument order is (value, function), which matches MiniProfileMapper and
     * MiniProfileResultMapper but not MiniProfileBiFunction.
     */
    public MiniProfileFunctionPredicate(final int value, final Function1 function) {
        this.value = value;
        this.function = function;
    }

    /**
     * Covers 0 to 28 explicitly. Cases 0 to 20 call methods on nested companion classes, and cases
     * 21 to 28 call MiniProfileViewModel directly.
     */
    @Override
    public Object apply(final Object o) {
        switch (this.value) {
        // Any value outside 0 to 28, such as 29 or -1, maps through mapFunctionTwentyNine, so a
        // new mapper needs its own case label.
        default: {
            return MiniProfileViewModel.mapFunctionTwentyNine(o, this.function);
        }
        case 0: {
            return MiniProfileViewModel$15.mapToInteger(o, this.function);
        }
        case 1: {
            return MiniProfileViewModel$15.mapToFollowerCount(o, this.function);
        }
        case 2: {
            return MiniProfileViewModel$adminCurrentConfigResult$2.applyMapper(o, this.function);
        }
        case 3: {
            return MiniProfileViewModel$blockAction$2.applyMapper(o, this.function);
        }
        case 4: {
            return MiniProfileViewModel$createUserLevelLiveData$1.mapToSingle(o, this.function);
        }
        case 5: {
            return MiniProfileViewModel$createUserLevelLiveData$1$1.applyUserLevelMapper(o, this.function);
        }
        case 6: {
            return MiniProfileViewModel$createUserLevelLiveData$1$1.applyLevelMapper(o, this.function);
        }
        case 7: {
            return MiniProfileViewModel$createUserLevelLiveData$minExperienceRequired$3.mapToInteger(o, this.function);
        }
        case 8: {
            return MiniProfileViewModel$customContentData$3.mapToOption(o, this.function);
        }
        case 9: {
            return MiniProfileViewModel$isChatActionsEnabled$1.applyFunction(o, this.function);
        }
        case 10: {
            return MiniProfileViewModel$isHostAppProfileEnabled$4.applyFunction(o, this.function);
        }
        case 11: {
            return MiniProfileViewModel$lastWeeksFans$1.applyFunction(o, this.function);
        }
        case 12: {
            return MiniProfileViewModel$lastWeeksFans$1$1.applyFunction(o, this.function);
        }
        case 13: {
            return MiniProfileViewModel$paramsUpdates$1.mapParamsUpdate(o, this.function);
        }
        case 14: {
            return MiniProfileViewModel$showPhotoVerifiedBadge$3.mapBadgeStatus(o, this.function);
        }
        case 15: {
            return MiniProfileViewModel$socialMediaInfo$1.mapSocialMedia(o, this.function);
        }
        case 16: {
            return MiniProfileViewModel$streamerSubscriptionSettings$1.mapSwitchedSettings(o, this.function);
        }
        case 17: {
            return MiniProfileViewModel$streamerSubscriptionSettings$1$1.mapSubscriberSettings(o, this.function);
        }
        case 18: {
            return MiniProfileViewModel$subscriberBadgeOption$1.applyBooleanMapper(o, this.function);
        }
        case 19: {
            return MiniProfileViewModel$subscriberBadgeOption$2.applyOptionMapper(o, this.function);
        }
        case 20: {
            return MiniProfileViewModel$subscriberViewerProfilePlacementEnabled$1.applyBooleanMapper(o, this.function);
        }
        case 21: {
            return MiniProfileViewModel.mapFunctionTwentyOne(o, this.function);
        }
        case 22: {
            return MiniProfileViewModel.mapFunctionTwentyTwo(o, this.function);
        }
        case 23: {
            return MiniProfileViewModel.mapFunctionTwentyThree(o, this.function);
        }
        case 24: {
            return MiniProfileViewModel.mapFunctionTwentyFour(o, this.function);
        }
        case 25: {
            return MiniProfileViewModel.mapFunctionTwentyFive(o, this.function);
        }
        case 26: {
            return MiniProfileViewModel.mapFunctionTwentySix(o, this.function);
        }
        case 27: {
            return MiniProfileViewModel.mapFunctionTwentySeven(o, this.function);
        }
        case 28: {
            return MiniProfileViewModel.mapFunctionTwentyEight(o, this.function);
        }
        }
    }

    /**
     * Covers only 0 to 15, a shorter table than apply. An instance built with a number from 16 to
     * 28 therefore runs its own mapper in apply but shares the default filter here.
     */
    @Override
    public boolean test(final Object o) {
        // The chosen method's boolean is returned as it is; when this instance is used as an
        // RxJava filter, true keeps the value in the stream and false drops it.
        switch (this.value) {
        // Every value outside 0 to 15, such as 16, 21 or -1, is tested through
        // testFunctionSixteen.
        default: {
            return MiniProfileViewModel.testFunctionSixteen(o, this.function);
        }
        // Cases 0 to 4 call nested companion classes, and cases 5 to 15 call MiniProfileViewModel
        // directly.
        case 0: {
            return MiniProfileViewModel$15.mapToBoolean(o, this.function);
        }
        case 1: {
            return MiniProfileViewModel$createUserLevelLiveData$1$1.applyUserFilter(o, this.function);
        }
        case 2: {
            return MiniProfileViewModel$createUserLevelLiveData$1$1.applyLevelFilter(o, this.function);
        }
        case 3: {
            return MiniProfileViewModel$createUserLevelLiveData$1$1.applyPredicate(o, this.function);
        }
        case 4: {
            return MiniProfileViewModel$subscriberBadgeOption$2.applyBooleanFilter(o, this.function);
        }
        case 5: {
            return MiniProfileViewModel.testFunctionFive(o, this.function);
        }
        case 6: {
            return MiniProfileViewModel.testFunctionSix(o, this.function);
        }
        case 7: {
            return MiniProfileViewModel.testFunctionSeven(o, this.function);
        }
        case 8: {
            return MiniProfileViewModel.testFunctionEight(o, this.function);
        }
        case 9: {
            return MiniProfileViewModel.testFunctionNine(o, this.function);
        }
        case 10: {
            return MiniProfileViewModel.testFunctionTen(o, this.function);
        }
        case 11: {
            return MiniProfileViewModel.testFunctionEleven(o, this.function);
        }
        case 12: {
            return MiniProfileViewModel.testFunctionTwelve(o, this.function);
        }
        case 13: {
            return MiniProfileViewModel.testFunctionThirteen(o, this.function);
        }
        case 14: {
            return MiniProfileViewModel.testFunctionFourteen(o, this.function);
        }
        case 15: {
            return MiniProfileViewModel.testFunctionFifteen(o, this.function);
        }
        }
    }
}
