/*
 * Builder collects the message, button labels and data into a Bundle, and build copies it into a
 * new dialog's arguments. onCreateDialog reads everything it shows from those arguments. mListener
 * is set only by Builder.show and is not stored in the arguments. So once the system recreates the
 * dialog, findListener can only reach the parent fragment or the activity. Both buttons look up
 * the listener at click time.
 */
package com.obbevio.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog with a message and up to two buttons. A button tells the listener given to
 * {@link Builder#show(FragmentManager, String, MessageDialogListener)}, or else the parent fragment
 * or the activity when they are a {@link MessageDialogListener}, passing the builder's data.
 */
public class MessageDialog extends TaggedDialogFragment {

    /** Told which button of a {@link MessageDialog} was tapped. */
    public interface MessageDialogListener {
        void onMessageDialogPositiveClick(DialogFragment dialog, Bundle data);

        void onMessageDialogNegativeClick(DialogFragment dialog, Bundle data);
    }

    /**
     * Argument keys: Builder writes them and onCreateDialog reads them.
     */
    private static final String ARG_TEXT = "text";
    private static final String ARG_TEXT_RES = "text_res";
    private static final String ARG_TEXT_FORMAT_ARGS = "text_format_args";
    private static final String ARG_POSITIVE_TEXT_RES = "positive_text_res";
    private static final String ARG_NEGATIVE_TEXT_RES = "negative_text_res";
    private static final String ARG_DATA = "data";

    /**
     * Lives only in this instance and is not saved, so it is null after the dialog is recreated.
     */
    @Nullable
    public MessageDialogListener mListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        // A CharSequence text wins over a resource, even when setText with an id was also called.
        // Resource id 0 means no resource was set, and with neither the message is null.
        CharSequence text = args.getCharSequence(ARG_TEXT);
        int textRes = args.getInt(ARG_TEXT_RES);
        if (text == null && textRes != 0) {
            // Builder always stores an array here, of length zero when no format arguments were
            // given. Plain getString covers that case.
            Object[] formatArgs = (Object[]) args.getSerializable(ARG_TEXT_FORMAT_ARGS);
            text = formatArgs == null || formatArgs.length == 0
                    ? getString(textRes)
                    : getString(textRes, formatArgs);
        }
        builder.setMessage(text);

        // A label of 0 means the builder never set that button, so the button is left out.
        int positiveRes = args.getInt(ARG_POSITIVE_TEXT_RES);
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, this::onPositiveClick);
        }
        int negativeRes = args.getInt(ARG_NEGATIVE_TEXT_RES);
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, this::onNegativeClick);
        }
        return builder.create();
    }

    private void onPositiveClick(DialogInterface dialog, int which) {
        MessageDialogListener listener = findListener();
        if (listener != null) {
            // getBundle gives null when setData was never called, so listeners may get null data.
            listener.onMessageDialogPositiveClick(this, requireArguments().getBundle(ARG_DATA));
        }
    }

    private void onNegativeClick(DialogInterface dialog, int which) {
        MessageDialogListener listener = findListener();
        if (listener != null) {
            listener.onMessageDialogNegativeClick(this, requireArguments().getBundle(ARG_DATA));
        }
    }

    @Nullable
    private MessageDialogListener findListener() {
        // Lookup order: the explicit listener, then the parent fragment, then the activity. The
        // first one that fits wins.
        if (mListener != null) {
            return mListener;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof MessageDialogListener) {
            return (MessageDialogListener) parent;
        }
        if (getActivity() instanceof MessageDialogListener) {
            return (MessageDialogListener) getActivity();
        }
        return null;
    }

    /** Collects the dialog's texts and data. */
    public static class Builder {
        /**
         * Shared by every build call on this builder; each dialog gets its own copy.
         */
        private final Bundle args = new Bundle();

        public Builder setText(CharSequence text) {
            args.putCharSequence(ARG_TEXT, text);
            return this;
        }

        /**
         * Each argument is kept as it is if it is a Number, Character or Boolean, and turned into
         * its String.valueOf otherwise. This lets the array go into the Bundle as Serializable.
         * For example, (3, obj, null) is stored as 3, obj's toString and "null". A null formatArgs
         * array gives an empty array.
         */
        public Builder setText(@StringRes int textRes, Object... formatArgs) {
            Object[] values = new Object[formatArgs == null ? 0 : formatArgs.length];
            for (int i = 0; i < values.length; i++) {
                Object arg = formatArgs[i];
                values[i] = arg instanceof Number || arg instanceof Character || arg instanceof Boolean
                        ? arg
                        : String.valueOf(arg);
            }
            args.putInt(ARG_TEXT_RES, textRes);
            args.putSerializable(ARG_TEXT_FORMAT_ARGS, values);
            return this;
        }

        public Builder setPositiveText(@StringRes int textRes) {
            args.putInt(ARG_POSITIVE_TEXT_RES, textRes);
            return this;
        }

        public Builder setNegativeText(@StringRes int textRes) {
            args.putInt(ARG_NEGATIVE_TEXT_RES, textRes);
            return this;
        }

        public Builder setData(Bundle data) {
            args.putBundle(ARG_DATA, data);
            return this;
        }

        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog();
            // The copy keeps later builder calls from changing a built dialog. It is shallow, so
            // the data Bundle inside is shared.
            dialog.setArguments(new Bundle(args));
            return dialog;
        }

        public MessageDialog show(FragmentManager fragmentManager, String tag) {
            return show(fragmentManager, tag, null);
        }

        public MessageDialog show(FragmentManager fragmentManager, String tag, @Nullable MessageDialogListener listener) {
            MessageDialog dialog = build();
            // Set before show, so it is in place by the time a button is tapped.
            dialog.mListener = listener;
            dialog.show(fragmentManager, tag);
            return dialog;
        }
    }
}
