package io.wondrous.sns.util.permissions;

import java.util.Map;

/**
 * Asks for a set of permissions and tells its callback whether all of them were granted.
 */
public class PermissionsRequester {

    public interface Callback {
        void onPermissionsResult(boolean allGranted);
    }

    private final Callback callback;

    public PermissionsRequester(Callback callback) {
        this.callback = callback;
    }

    /**
     * The permission dialog answered, one entry per permission asked for.
     */
    public static void onPermissionsResult(PermissionsRequester requester, Map<String, Boolean> results) {
        boolean allGranted = !results.isEmpty();
        for (Boolean granted : results.values()) {
            allGranted &= Boolean.TRUE.equals(granted);
        }
        requester.callback.onPermissionsResult(allGranted);
    }
}
