package messaging;

import android.util.Log;

/**
 * Reports in-app messages whose kind the app cannot display; they are dropped after this.
 */
public final class MessageFilter {

    private static final String TAG = "MessageFilter";

    private MessageFilter() {
    }

    public static void onUnsupportedMessage() {
        Log.w(TAG, "Unsupported in-app message type; the campaign is not shown");
    }
}
