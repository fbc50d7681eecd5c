/*
 * Turns the outcome of a permission request into caller-supplied actions and messages. A granted
 * result runs the granted action and a denial runs the denied action. A rationale request shows
 * the rationale message, and a permanently disabled permission shows the denied message before
 * running the denied action. Builder gathers the activity, texts, actions and permission names,
 * replaces missing actions with a no-op, and hands the permissions and a new handler to the
 * activity's permissionCheck.
 */
package com.obbevio.permissions;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.util.TaggedUtility;
import com.obbevio.util.ToastUtils;

import java.util.LinkedList;

public class PermissionsHandler implements PermissionsCallback {

    public final TaggedActivity activity;
    public final Runnable grantedCallback;
    public final Runnable deniedCallback;
    /**
     * showRationale makes showMessage use a dialog instead of a toast; rationaleMessage and
     * deniedMessage may be empty or null, in which case nothing is shown for them.
     */
    public final boolean showRationale;
    public final String rationaleMessage;
    public final String deniedMessage;

    public PermissionsHandler(
        TaggedActivity activity,
        Runnable grantedCallback,
        Runnable deniedCallback,
        boolean showRationale,
        String rationaleMessage,
        String deniedMessage
    ) {
        this.activity = activity;
        this.grantedCallback = grantedCallback;
        this.deniedCallback = deniedCallback;
        this.showRationale = showRationale;
        this.rationaleMessage = rationaleMessage;
        this.deniedMessage = deniedMessage;
    }

    @Override
    public void onGrantedAll() {
        grantedCallback.run();
    }

    @Override
    public void onDenied(@NonNull LinkedList<String> deniedPermissions) {
        // The list of denied permissions is not passed on, so the denied action runs the same way
        // whichever permissions were refused.
        deniedCallback.run();
    }

    @Override
    public void onShowRationale(@NonNull String permission) {
        showMessage(rationaleMessage);
    }

    @Override
    public void onPermanentlyDisabled(LinkedList<String> permissionsRequiringHelp) {
        // The message is shown first and the denied action runs right after, within the same call.
        showMessage(deniedMessage);
        deniedCallback.run();
    }

    // Shows the message in a dialog or as a toast; empty messages are ignored
    public final void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (showRationale) {
                // The dialog is shown through the activity's support FragmentManager.
                TaggedUtility.showMessageDialog(activity.getSupportFragmentManager(), message);
            } else {
                ToastUtils.showToast(activity, message);
            }
        }
    }

    public static class Builder {

        /**
         * Shared no-op that request uses in place of a null action, so the handler can run its
         * callbacks without null checks.
         */
        public static final Runnable NO_OP = () -> {};
        public final TaggedActivity activity;
        public String rationaleText;
        public String enableHelpText;
        public Runnable grantedAction;
        public Runnable deniedAction;
        public String[] permissions;

        public Builder(FragmentActivity fragmentActivity) {
            // The cast throws ClassCastException when the activity is not a TaggedActivity.
            activity = (TaggedActivity) fragmentActivity;
        }

        public Builder(Fragment fragment) {
            // Uses the same cast; getActivity() returns null for a fragment that is not attached,
            // which leaves activity null.
            activity = (TaggedActivity) fragment.getActivity();
        }

        /**
         * showRationale is fixed to false here, so messages from a handler built this way always
         * appear as toasts.
         */
        public void request() {
            TaggedActivity localActivity = activity;
            String[] localPermissions = permissions;
            PermissionsHandler permissionHandler = new PermissionsHandler(
                localActivity,
                grantedAction != null ? grantedAction : NO_OP,
                deniedAction != null ? deniedAction : NO_OP,
                false,
                rationaleText,
                enableHelpText
            );
            localActivity.permissionCheck(localPermissions, permissionHandler);
        }
    }
}
