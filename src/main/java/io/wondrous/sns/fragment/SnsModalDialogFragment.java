package io.wondrous.sns.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meetme.util.android.FragmentUtils;

/**
 * A modal dialog made by {@link ModalBuilder}: a title, a message and up to three buttons. The
 * clicked button is reported to the parent fragment manager under the request key, when one is
 * set.
 */
public class SnsModalDialogFragment extends AppCompatDialogFragment implements DialogInterface.OnClickListener {

    static final String ARG_TITLE = "modal_title";
    static final String ARG_MESSAGE = "modal_message";
    static final String ARG_POSITIVE = "modal_positive";
    static final String ARG_NEGATIVE = "modal_negative";
    static final String ARG_NEUTRAL = "modal_neutral";
    static final String ARG_THEME = "modal_theme";
    static final String ARG_CANCELLABLE = "modal_cancellable";
    static final String ARG_SHOW_CANCEL = "modal_show_cancel";
    static final String ARG_REQUEST_KEY = "modal_request_key";
    static final String ARG_EXTRAS = "modal_extras";
    static final String ARG_IMAGE = "modal_image";

    /**
     * In the result, the {@link DialogInterface} id of the clicked button.
     */
    public static final String KEY_BUTTON = "key_modal_dialog_button";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(requireArguments().getBoolean(ARG_CANCELLABLE, true));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), args.getInt(ARG_THEME, 0))
                .setTitle(args.getCharSequence(ARG_TITLE))
                .setMessage(args.getCharSequence(ARG_MESSAGE))
                .setIcon(args.getInt(ARG_IMAGE, 0));
        CharSequence positive = args.getCharSequence(ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, this);
        }
        CharSequence negative = args.getCharSequence(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, this);
        } else if (args.getBoolean(ARG_SHOW_CANCEL)) {
            builder.setNegativeButton(android.R.string.cancel, this);
        }
        CharSequence neutral = args.getCharSequence(ARG_NEUTRAL);
        if (neutral != null) {
            builder.setNeutralButton(neutral, this);
        }
        return builder.create();
    }

    /**
     * Shows the dialog; the clicked button comes back as the result code of onActivityResult under
     * the request code, to the parent fragment or to the activity (see
     * {@link FragmentUtils#forwardActivityResult}). The positive button is RESULT_OK.
     */
    public void show(FragmentManager fragmentManager, String tag, int requestCode) {
        setTargetFragment(getTargetFragment(), requestCode);
        show(fragmentManager, tag);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle args = requireArguments();
        String requestKey = args.getString(ARG_REQUEST_KEY);
        Bundle extras = args.getBundle(ARG_EXTRAS);
        if (requestKey != null) {
            Bundle result = new Bundle();
            if (extras != null) {
                result.putAll(extras);
            }
            result.putInt(KEY_BUTTON, which);
            getParentFragmentManager().setFragmentResult(requestKey, result);
        }
        if (getTargetRequestCode() != 0) {
            FragmentUtils.forwardActivityResult(this, which, extras != null ? new Intent().putExtras(extras) : null);
        }
    }
}
