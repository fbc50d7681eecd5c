/*
 * Builds the bouncer explanation as a plain alert dialog with a title, a message and an OK button;
 * it reads no arguments and keeps no state.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsDialogFragment;

/**
 * Shown once to a streamer to tell what bouncers are.
 */
public class BouncerEducationDialogFragment extends SnsDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The OK button has no listener, so a tap only closes the dialog, as alert dialog buttons
        // do by default.
        return new AlertDialog.Builder(requireContext(), R.style.SnsSimpleFragmentDialogStyle)
                .setTitle(R.string.sns_bouncer_education_title)
                .setMessage(R.string.sns_bouncer_education_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
