package sns.android.os;

import android.os.Build;

/**
 * Checks of the Android release the app runs on.
 */
public final class BuildCompat {

    private BuildCompat() {
    }

    /** Whether the device runs Android 13 (API 33, "T") or later. */
    public static boolean isAtLeastT33() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
