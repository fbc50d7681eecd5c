/*
 * Shows the unblock confirmation dialog through the given FragmentManager and reports the user's
 * choice to the supplied listener.
 */
package blockedusers;

import androidx.fragment.app.FragmentManager;

import com.obbevio.R;
import com.obbevio.fragment.dialog.MessageDialog;

public final class UnblockDialogLauncher {
    public final FragmentManager fragmentManager;

    public UnblockDialogLauncher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public final void showUnblockDialog(UnblockDialogListener listener) {
        (new MessageDialog.Builder())
                .setText(R.string.unblock_user_confirmation, new String[0])
                .setPositiveText(R.string.unblock)
                .setNegativeText(R.string.cancel)
                .show(this.fragmentManager, "remove_friend", listener);
    }
}
