/*
 * RxJava Function that hands a value and its stored Function1 to one of three
 * MyStreamerSubscriptionsViewModel mappers, picked by the kind fixed at construction.
 */
package sns.live.subs.subscriptions;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class MyStreamerSubscriptionsFunction implements Function {
    public final int kind;
    public final Function1 function;

    public MyStreamerSubscriptionsFunction(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function1 function = this.function;
        // Selects the target by kind.
        switch (kind) {
            case 0:
                return MyStreamerSubscriptionsViewModel.mapSubscriptions(obj, function);
            case 1:
                return MyStreamerSubscriptionsViewModel.mapPage(obj, function);
            // Kind 2 and every kind other than 0 or 1, such as 3 or -1, use mapLoadState.
            default:
                return MyStreamerSubscriptionsViewModel.mapLoadState(obj, function);
        }
    }

}
