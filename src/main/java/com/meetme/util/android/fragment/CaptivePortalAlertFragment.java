/*
 * Shows a simple dialog telling the user that the wifi network requires sign-in whenever the
 * shared captive-portal flag turns true.
 */
package com.meetme.util.android.fragment;

import androidx.appcompat.app.AlertDialog;

public class CaptivePortalAlertFragment extends CaptivePortalFragment {

    @Override
    public void onCaptivePortal() {
        // requireContext throws if the fragment is not attached when the flag arrives.
        new AlertDialog.Builder(requireContext())
                .setTitle("Sign-in Required")
                .setMessage("Your wifi network requires sign-in to continue.")
                .setPositiveButton("OK", null)
                .show();
    }

}
