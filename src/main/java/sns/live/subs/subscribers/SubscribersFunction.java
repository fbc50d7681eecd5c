/*
 * RxJava Function that routes a value and its stored Function1 to one of six static mappers chosen
 * by kind. Kinds 0 to 2 target StreamerSubSubscribersViewModel, and the rest target
 * SubscribersDataSource.
 */
package sns.live.subs.subscribers;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class SubscribersFunction implements Function {
    public final int kind;
    public final Function1 function;

    public SubscribersFunction(int kind, Function1 function) {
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
                return StreamerSubSubscribersViewModel.mapSubscribers(obj, function);
            case 1:
                return StreamerSubSubscribersViewModel.mapPage(obj, function);
            case 2:
                return StreamerSubSubscribersViewModel.mapLoadState(obj, function);
            case 3:
                return SubscribersDataSource.applyPageMapper(obj, function);
            case 4:
                return SubscribersDataSource.applyResultMapper(obj, function);
            // Kind 5 and any value outside 0..4 end in applyErrorMapper; kind 9, for example, maps
            // through the error path.
            default:
                return SubscribersDataSource.applyErrorMapper(obj, function);
        }
    }

}
