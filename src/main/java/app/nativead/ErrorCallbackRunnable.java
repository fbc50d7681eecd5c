/*
 * Runs as a task that delivers a stored exception and consumer to one of two NativeAdRepository
 * static methods, chosen by callbackType when it runs.
 */
package app.nativead;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

public final class ErrorCallbackRunnable implements Runnable {
    public final int callbackType;
    public final Consumer consumer;
    public final Exception exception;

    public ErrorCallbackRunnable(Consumer consumer, Exception exc, int i) {
        this.callbackType = i;
        this.consumer = consumer;
        this.exception = exc;
    }

    @Override
    public final void run() {
        int callbackType = this.callbackType;
        Exception exception = this.exception;
        Consumer consumer = this.consumer;
        // Type 0 selects i; every other value, negatives included, falls through to h.
        switch (callbackType) {
            case 0:
                NativeAdRepository.i(consumer, exception);
                return;
            default:
                NativeAdRepository.h(consumer, exception);
                return;
        }
    }
}
