/*
 * Wraps either a Kotlin function or a ToolsMenuViewModel as an RxJava Function, and the kind fixed
 * at construction selects which static helper receives each upstream value. Kinds 0 through 13
 * call mapping helpers with the value and the stored object cast to Function1. Any other kind
 * treats the object as the view model and the value as a Throwable.
 */
package io.wondrous.sns.toolsmenu;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class ToolsMenuViewModelMapper implements Function {
    public final int kind;
    // Holds the mapping function, or the view model for the streamer profile error case
    public final Object function;

    /**
     * The function or view model comes first and kind second, the reverse of the order used by
     * StreamHistoryViewModelMapper and StreamHistoryViewModelConsumer.
     */
    public ToolsMenuViewModelMapper(Object function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        Object function = this.function;

        // The cast is made per branch, so a mismatched pair, such as kind 3 with a
        // ToolsMenuViewModel, fails with ClassCastException only when apply first runs, not at
        // construction.
        switch (this.kind) {
            case 0:
                return ToolsMenuViewModel$challengesItem$1.mapChallengesConfig(value, (Function1) function);
            case 1:
                return ToolsMenuViewModel$challengesItem$1.mapChallengesPair(value, (Function1) function);
            case 2:
                return ToolsMenuViewModel$currencyBalance$1.mapCurrencyBalance(value, (Function1) function);
            case 3:
                return ToolsMenuViewModel$showSubscription$1$2.mapSubscriptionError(value, (Function1) function);
            case 4:
                return ToolsMenuViewModel$streamerProfile$1.mapStreamerProfile(value, (Function1) function);
            case 5:
                return ToolsMenuViewModel.mapConfig(value, (Function1) function);
            case 6:
                return ToolsMenuViewModel.mapItemError(value, (Function1) function);
            case 7:
                return ToolsMenuViewModel.mapFetchError(value, (Function1) function);
            case 8:
                return ToolsMenuViewModel.mapResult(value, (Function1) function);
            case 9:
                return ToolsMenuViewModel.mapFlag(value, (Function1) function);
            case 10:
                return ToolsMenuViewModel.mapLoadError(value, (Function1) function);
            case 11:
                return ToolsMenuViewModel.mapItemsConfig(value, (Function1) function);
            case 12:
                return ToolsMenuViewModel.mapRequestError(value, (Function1) function);
            case 13:
                return ToolsMenuViewModel.mapPair(value, (Function1) function);
            // Catches every kind outside 0 to 13, such as 14 or -1. Both casts throw
            // ClassCastException if the object is not a ToolsMenuViewModel or the value is not a
            // Throwable.
            default:
                return ToolsMenuViewModel$streamerProfile$1.mapStreamerProfileError((ToolsMenuViewModel) function, (Throwable) value);
        }
    }
}
