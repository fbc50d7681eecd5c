/*
 * Asks the user for text. createInstance stores the title, hint, button text, starting text and
 * request code in the arguments, and onCreateDialog builds an alert dialog around an EditText from
 * them. The positive button's listener is wired once the dialog shows; it delivers the typed text
 * as a RESULT_OK result and then dismisses the dialog.
 */
package io.wondrous.sns.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.FragmentResults;

import io.wondrous.sns.fragment.SnsDialogFragment;

/**
 * A dialog with one text field, pre-filled with the given text. Submitting hands the text to the
 * target under {@link #ARG_RESULT_EXTRA} with RESULT_OK.
 */
public class SimpleTextInputDialogFragment extends SnsDialogFragment {

    /**
     * Public so the receiver of the result can read the entered text from the result intent under
     * this key.
     */
    public static final String ARG_RESULT_EXTRA = "arg_result_extra";

    private static final String ARG_TITLE = "arg_title";
    private static final String ARG_HINT = "arg_hint";
    private static final String ARG_POSITIVE_TEXT = "arg_positive_text";
    private static final String ARG_TEXT = "arg_text";
    private static final String ARG_REQUEST_CODE = "arg_request_code";

    /**
     * A null text leaves the field empty. The request code is stored in the arguments with the
     * other values.
     */
    public static SimpleTextInputDialogFragment createInstance(String title, String hint, String positiveText,
                                                               @Nullable String text, int requestCode) {
        SimpleTextInputDialogFragment fragment = new SimpleTextInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HINT, hint);
        args.putString(ARG_POSITIVE_TEXT, positiveText);
        args.putString(ARG_TEXT, text);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the dialog under {@code tag}; its result comes back under {@code requestCode}. */
    public void show(@NonNull FragmentManager fm, int requestCode, String tag) {
        setTargetFragment(null, requestCode);
        show(fm, tag);
    }

    /** Hands the field's text to the target and closes the dialog. */
    public static void onSubmitClicked(SimpleTextInputDialogFragment fragment, EditText input, View view) {
        Intent data = new Intent().putExtra(ARG_RESULT_EXTRA, input.getText().toString());
        // The text is read at the moment of the click, so it holds what the user typed, or the
        // pre-filled text if nothing was changed.
        FragmentResults.deliverResult(data, fragment, Activity.RESULT_OK);
        fragment.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        EditText input = new EditText(requireContext());
        input.setHint(args.getString(ARG_HINT));
        input.setText(args.getString(ARG_TEXT));
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setView(input)
                .setPositiveButton(args.getString(ARG_POSITIVE_TEXT), null)
                .create();
        // The listener is set inside the show listener because the alert dialog's buttons exist
        // only once it is shown. Replacing the button's listener this way also keeps a tap from
        // closing the dialog by itself, so the dialog is dismissed only in onSubmitClicked, after
        // the result is delivered.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> onSubmitClicked(this, input, v)));
        return dialog;
    }
}
