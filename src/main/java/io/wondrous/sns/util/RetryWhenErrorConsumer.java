package io.wondrous.sns.util;

import io.reactivex.functions.Consumer;

// Hands each error that is going to be retried, with its delay, to the retry handler's error consumer
public class RetryWhenErrorConsumer implements Consumer<Object> {
    public final Consumer onError;

    public RetryWhenErrorConsumer(Consumer onError) {
        this.onError = onError;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object errorAndDuration) throws Exception {
        onError.accept(errorAndDuration);
    }
}
