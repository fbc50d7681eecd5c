package ads;

import android.util.Log;

/**
 * The ad SDK's log. Info and above is always written; debug and verbose only while debugging is
 * on, which the "debug" and "internal" levels turn on.
 */
public final class AdLog {
    public static boolean debugEnabled;

    private AdLog() {
    }

    public static void log(int priority, String tag, String message) {
        if (priority >= Log.INFO || debugEnabled) {
            Log.println(priority, tag, message);
        }
    }

    /**
     * Applies a logging level by name; `remote` tells that the level came from the server.
     */
    public static void applyLevel(String level, boolean remote) {
        debugEnabled = "debug".equalsIgnoreCase(level) || "internal".equalsIgnoreCase(level);
    }
}
