/*
 * Adapts a Kotlin Function1 into an RxJava Function. The switchId set at construction selects
 * which helper maps each input with the stored function: one on LiveToolsViewModel or on its
 * streamer profile or streamer level lambda classes.
 */
package io.wondrous.sns.livetools;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

public final class LiveToolsMapper implements Function {
    public final int switchId;
    public final Function1 function;

    public LiveToolsMapper(int i, Function1 function1) {
        this.switchId = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Ids 0 and 1 use the profile helpers a and b, 2 and 3 the level helpers a and b, 4 and 5
        // the view model's c and d, and all others its b.
        switch (this.switchId) {
            case 0:
                return LiveToolsViewModel$getStreamerProfileFlowable$3.a(obj, this.function);
            case 1:
                return LiveToolsViewModel$getStreamerProfileFlowable$3.b(obj, this.function);
            case 2:
                return LiveToolsViewModel$streamerLevel$2.a(obj, this.function);
            case 3:
                return LiveToolsViewModel$streamerLevel$2.b(obj, this.function);
            case 4:
                return LiveToolsViewModel.c(obj, this.function);
            case 5:
                return LiveToolsViewModel.d(obj, this.function);
            default:
                return LiveToolsViewModel.b(obj, this.function);
        }
    }
}
