package io.wondrous.sns.ui.fragments.permissions.rationale;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Explains why notifications are asked for; it goes away once its rationale dialog answers.
 */
public class NotificationPermissionsFragment extends Fragment {

    /**
     * The rationale dialog answered under requestKey: the fragment removes itself.
     */
    public static void onFragmentResult(NotificationPermissionsFragment fragment, String requestKey, Bundle result) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
