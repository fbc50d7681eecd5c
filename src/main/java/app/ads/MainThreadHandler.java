package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the main thread's looper: what it is given to post runs on the main thread.
 * {@link GlobalHolder#handler} holds the shared one.
 */
public final class MainThreadHandler extends Handler {
    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }
}
