/*
 * Builds an edit-text dialog from a starting text and title and hint resource ids, all stored as
 * arguments by newInstance. onCreateDialog builds the input dialog through TaggedDialogBuilder
 * with OK and Cancel buttons. The input callback looks up its listener when it fires rather than
 * holding one.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.view.TaggedDialogBuilder;

/**
 * Edits one text under a title and hint. Saving tells the fragment that shows it (or else its
 * activity), when that is an OnEditTextListener, with the typed text, and the text again under
 * EXTRA_TEXT in the extras.
 */
public class EditTextDialog extends DialogFragment {
    public static final String EXTRA_TEXT = "extra_text";
    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_HINT = "arg_hint";

    public interface OnEditTextListener {
        void onSaveText(String text, Bundle extras);
    }

    public static EditTextDialog newInstance(String text, @StringRes int titleResId, @StringRes int hintResId) {
        Bundle args = new Bundle();
        // The starting text uses the same key, EXTRA_TEXT, that the saved text is later put under
        // in the extras.
        args.putString(EXTRA_TEXT, text);
        args.putInt(ARG_TITLE, titleResId);
        args.putInt(ARG_HINT, hintResId);
        EditTextDialog dialog = new EditTextDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        return new TaggedDialogBuilder(requireContext())
                .title(args.getInt(ARG_TITLE))
                .input(getString(args.getInt(ARG_HINT)), args.getString(EXTRA_TEXT), (dialog, input) -> {
                    Fragment parent = getParentFragment();
                    // If there is a parent fragment that is not a listener, the activity is never
                    // tried and the text is dropped.
                    Object listener = parent != null ? parent : getActivity();
                    if (listener instanceof OnEditTextListener) {
                        // A fresh Bundle that holds only the typed text, not the dialog's
                        // arguments.
                        Bundle extras = new Bundle();
                        extras.putString(EXTRA_TEXT, input.toString());
                        ((OnEditTextListener) listener).onSaveText(input.toString(), extras);
                    }
                })
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build();
    }
}
