package sns.live.subs.subscribers;

import kotlin.jvm.functions.Function1;

import functions.Consumer2;

public final class SubscribersConsumer implements Consumer2 {
    public final Function1 function;

    public SubscribersConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // Every value goes to acceptSubscribers, because this consumer has no kind switch.
        StreamerSubSubscribersViewModel.acceptSubscribers(obj, this.function);
    }

}
