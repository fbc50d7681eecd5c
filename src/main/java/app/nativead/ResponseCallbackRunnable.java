/*
 * Runs as a task that hands a stored NativeAdResponse and consumer to one of four
 * NativeAdRepository static methods, chosen by callbackType when it runs.
 */
package app.nativead;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.nativead.NativeAdResponse;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

public final class ResponseCallbackRunnable implements Runnable {
    /**
     * Fixed at construction from the last constructor argument, after the consumer and the
     * response.
     */
    public final int callbackType;
    public final Consumer consumer;
    public final NativeAdResponse response;

    public ResponseCallbackRunnable(Consumer consumer, NativeAdResponse nativeAdResponse, int i) {
        this.callbackType = i;
        this.consumer = consumer;
        this.response = nativeAdResponse;
    }

    @Override
    public final void run() {
        int callbackType = this.callbackType;
        NativeAdResponse response = this.response;
        Consumer consumer = this.consumer;
        // Types 0, 1 and 2 select c, a and b; any other value, such as 3 or -1, goes to k.
        switch (callbackType) {
            case 0:
                NativeAdRepository.c(consumer, response);
                return;
            case 1:
                NativeAdRepository.a(consumer, response);
                return;
            case 2:
                NativeAdRepository.b(consumer, response);
                return;
            default:
                NativeAdRepository.k(consumer, response);
                return;
        }
    }
}
