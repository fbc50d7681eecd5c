/*
 * Carries everything needed to finish one permission request: the activity, the runnables for the
 * granted and denied outcomes, and the two texts. PermissionRequest.requestPermissions creates it
 * with both runnables set to non-null values.
 */
package app.permissions;

import com.obbevio.activity.TaggedActivity;

public final class PermissionCallbackImpl implements PermissionCallback {
    public final TaggedActivity activity;
    public final Runnable onGranted;
    public final Runnable onDenied;
    public final String rationale;
    public final String settingsHint;

    public PermissionCallbackImpl(
        TaggedActivity activity,
        Runnable onGranted,
        Runnable onDenied,
        String rationale,
        String settingsHint
    ) {
        this.activity = activity;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.rationale = rationale;
        this.settingsHint = settingsHint;
    }
}
