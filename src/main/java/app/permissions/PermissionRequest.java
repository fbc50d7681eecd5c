/*
 * Collects a permission request through its public fields and passes it to the activity's
 * permissionCheck when requestPermissions is called. Callers set the permissions and texts before
 * that call.
 */
package app.permissions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.activity.TaggedActivity;

/**
 * Class that asks and handles permissions
 */
public final class PermissionRequest {
    /**
     * Used in place of an unset onGranted or onDenied, so the callback built below never holds a
     * null runnable.
     */
    public static final Runnable NO_OP_CALLBACK = () -> { };
    public final TaggedActivity activity;
    public String[] permissions;
    public String rationale;
    public String settingsHint;
    public Runnable onGranted;
    public Runnable onDenied;

    public PermissionRequest(Fragment fragment) {
        // The host must be a TaggedActivity; otherwise this cast throws ClassCastException.
        this.activity = (TaggedActivity) fragment.getActivity();
    }

    public PermissionRequest(FragmentActivity activity) {
        this.activity = (TaggedActivity) activity;
    }

    public final void requestPermissions() {
        activity.permissionCheck(permissions,
            new PermissionCallbackImpl(
                activity,
                onGranted != null ? onGranted : NO_OP_CALLBACK,
                onDenied != null ? onDenied : NO_OP_CALLBACK,
                rationale,
                settingsHint)
        );
    }
}
