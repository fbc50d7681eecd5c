/*
 * Adapts a Kotlin two-argument function into an RxJava BiFunction used to combine two values in
 * the streamer profile code. The kind picks one of 24 static helpers: kind 0 goes to the level
 * badge use case's combine helper, kinds 1 to 22 go to the matching numbered combine helpers on
 * the profile view model, and any other value goes to helper 23.
 */
package io.wondrous.sns.streamerprofile;

import kotlin.jvm.functions.Function2;

public final class StreamerProfileBiFunction implements io.reactivex.functions.BiFunction {
    public final int kind;
    public final Function2 function;

    /**
     * kind is not range-checked: a negative or out-of-range value silently falls into the default
     * helper, so callers must pass the exact index of the helper they mean.
     */
    public StreamerProfileBiFunction(Function2 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int i = this.kind;
        Function2 function2 = this.function;
        // Each branch passes the Kotlin function first, then the two values in the order the
        // combining operator supplies them.
        switch (i) {
            case 0:
                // Kind 0 is the only case that targets LevelBadgeSourceUseCase; every other kind
                // targets StreamerProfileViewModel.
                return LevelBadgeSourceUseCase.combine$lambda$0(function2, obj, obj2);
            case 1:
                return StreamerProfileViewModel.combine$lambda$1(function2, obj, obj2);
            case 2:
                return StreamerProfileViewModel.combine$lambda$2(function2, obj, obj2);
            case 3:
                return StreamerProfileViewModel.combine$lambda$3(function2, obj, obj2);
            case 4:
                return StreamerProfileViewModel.combine$lambda$4(function2, obj, obj2);
            case 5:
                return StreamerProfileViewModel.combine$lambda$5(function2, obj, obj2);
            case 6:
                return StreamerProfileViewModel.combine$lambda$6(function2, obj, obj2);
            case 7:
                return StreamerProfileViewModel.combine$lambda$7(function2, obj, obj2);
            case 8:
                return StreamerProfileViewModel.combine$lambda$8(function2, obj, obj2);
            case 9:
                return StreamerProfileViewModel.combine$lambda$9(function2, obj, obj2);
            case 10:
                return StreamerProfileViewModel.combine$lambda$10(function2, obj, obj2);
            case 11:
                return StreamerProfileViewModel.combine$lambda$11(function2, obj, obj2);
            case 12:
                return StreamerProfileViewModel.combine$lambda$12(function2, obj, obj2);
            case 13:
                return StreamerProfileViewModel.combine$lambda$13(function2, obj, obj2);
            case 14:
                return StreamerProfileViewModel.combine$lambda$14(function2, obj, obj2);
            case 15:
                return StreamerProfileViewModel.combine$lambda$15(function2, obj, obj2);
            case 16:
                return StreamerProfileViewModel.combine$lambda$16(function2, obj, obj2);
            case 17:
                return StreamerProfileViewModel.combine$lambda$17(function2, obj, obj2);
            case 18:
                return StreamerProfileViewModel.combine$lambda$18(function2, obj, obj2);
            case 19:
                return StreamerProfileViewModel.combine$lambda$19(function2, obj, obj2);
            case 20:
                return StreamerProfileViewModel.combine$lambda$20(function2, obj, obj2);
            case 21:
                return StreamerProfileViewModel.combine$lambda$21(function2, obj, obj2);
            case 22:
                return StreamerProfileViewModel.combine$lambda$22(function2, obj, obj2);
            default:
                // Reached for kind 23 and also for any value not listed above.
                return StreamerProfileViewModel.combine$lambda$23(function2, obj, obj2);
        }
    }
}
