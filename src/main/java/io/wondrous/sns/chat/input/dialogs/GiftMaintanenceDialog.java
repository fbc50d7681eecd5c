package io.wondrous.sns.chat.input.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.SimpleDialogFragment;

import io.wondrous.sns.core.R;

public class GiftMaintanenceDialog {
    /**
     * Uses the same "gifts_maintenance" tag as showMaintenanceDialog; change both together.
     */
    public static void dismissMaintenanceDialog(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag("gifts_maintenance");
        // instanceof is false for null, so this does nothing when fm.findFragmentByTag finds no match.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    public static void showMaintenanceDialog(FragmentManager fm) {
        // Shows only when fm.findFragmentByTag returns null for the tag, so repeated calls do not stack dialogs.
        if (fm.findFragmentByTag("gifts_maintenance") == null) {
            new SimpleDialogFragment.Builder().setTitle(R.string.sns_live_gifts_maintenance_title).setMessage(R.string.sns_live_gifts_maintenance_msg).setPositiveButton(R.string.btn_ok).show(fm, "gifts_maintenance");
        }
    }
}
