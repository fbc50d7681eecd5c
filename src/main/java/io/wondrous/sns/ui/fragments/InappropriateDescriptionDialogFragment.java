/*
 * Builds the notice that a stream description was refused, as an alert dialog with a title, a
 * message and an OK button whose tap only closes it.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import io.wondrous.sns.core.R;
import io.wondrous.sns.fragment.SnsDialogFragment;

/**
 * Shown when the server refuses a stream description as inappropriate.
 */
public class InappropriateDescriptionDialogFragment extends SnsDialogFragment {

    /**
     * Public tag for showing and finding this dialog in a fragment manager; it is the class's
     * simple name.
     */
    @NonNull
    public static final String TAG = InappropriateDescriptionDialogFragment.class.getSimpleName();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext(), R.style.SnsSimpleFragmentDialogStyle)
                .setTitle(R.string.sns_inappropriate_description_title)
                .setMessage(R.string.sns_inappropriate_description_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
