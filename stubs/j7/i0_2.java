package j7;

import android.os.Handler;
import android.os.Looper;

import k7.a_2;

/**
 * Stand-in for the Fyber SDK's request callback holder, under the name the app's shrunk code uses:
 * the callback of one request, the callback types the request accepts, and delivery of its answer
 * on the main thread.
 */
public final class i0_2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The callback the answer goes to. */
    public a_2 e;

    /** The callback types the request accepts. */
    public Class<?>[] d;

    public i0_2(a_2 callback, Class<?>... acceptedCallbacks) {
        this.e = callback;
        this.d = acceptedCallbacks;
    }

    /** Delivers an answer on the main thread. */
    public void j(Runnable answer) {
        MAIN.post(answer);
    }
}
