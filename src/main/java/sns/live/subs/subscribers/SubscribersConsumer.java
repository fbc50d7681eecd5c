/*
 * RxJava Consumer that hands each emitted value and its stored Function1 to
 * StreamerSubSubscribersViewModel.acceptSubscribers, with no branching of its own.
 */
package sns.live.subs.subscribers;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

public final class SubscribersConsumer implements Consumer {
    public final Function1 function;

    public SubscribersConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        StreamerSubSubscribersViewModel.acceptSubscribers(obj, this.function);
    }

}
