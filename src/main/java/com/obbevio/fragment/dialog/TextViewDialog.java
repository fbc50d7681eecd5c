/*
 * Shows a titled dialog with a block of text and one button that closes it. newInstance packs the
 * title, text and button label into the arguments under the Arg keys. onCreate reads them back
 * into fields, and onCreateDialog builds the view from those fields, so the arguments bundle is
 * their only source and survives recreation.
 */
package com.obbevio.fragment.dialog;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.view.TaggedDialogBuilder;

public class TextViewDialog extends TaggedDialogFragment {

    //-------------------------------------------------------------------------
    // region Fields
    //-------------------------------------------------------------------------

    public String title;
    public String positiveButtonText;
    public String text;

    //endregion Field

    //-------------------------------------------------------------------------
    // region Factory methods
    //-------------------------------------------------------------------------

    public static TextViewDialog newInstance(String title, String text, String buttonText) {
        TextViewDialog dialog = new TextViewDialog();
        Bundle arguments = new Bundle();
        // Values are stored as given, nulls included.
        arguments.putString(Arg.ARG_TITLE, title);
        arguments.putString(Arg.ARG_TEXT, text);
        arguments.putString(Arg.ARG_POSITIVE_BTN, buttonText);
        dialog.setArguments(arguments);
        return dialog;
    }

    //endregion Factory methods

    //-------------------------------------------------------------------------
    // region Life cycle
    //-------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, as in the other dialogs here.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the arguments set by newInstance; a dialog created through its constructor alone
        // has none, and getArguments then returns null.
        Bundle args = getArguments();
        title = args.getString(Arg.ARG_TITLE);
        text = args.getString(Arg.ARG_TEXT);
        positiveButtonText = args.getString(Arg.ARG_POSITIVE_BTN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent; the text goes into the R.id.text view, which the layout must
        // hold as a TextView for the cast below.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.text_fragment, null);
        ((TextView) view.findViewById(R.id.text)).setText(text);
        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.title(title);
        // false keeps MaterialDialog from wrapping the view in its own scroll view.
        builder.customView(view, false);
        builder.positiveText(positiveButtonText);

        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // The positive button closes the dialog explicitly.
                dialog.dismiss();
            }
        });
        return builder.build();
    }

    //endregion

    //-------------------------------------------------------------------------
    // region Internal classes
    //-------------------------------------------------------------------------

    private interface Arg {
        /**
         * Keys shared by newInstance and onCreate; changing a key on only one side loses that
         * value.
         */
        String ARG_TITLE = "ARG_TITLE";
        String ARG_TEXT = "ARG_TEXT";
        String ARG_POSITIVE_BTN = "ARG_POSITIVE_BTN";
    }

    //endregion Internal classes

}
