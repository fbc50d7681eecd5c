/*
 * Shows a dialog that explains the card CVV. It uses a tagged MaterialDialogs builder around an
 * inflated help layout, with one confirming button.
 */
package com.obbevio.payment.creditcard.cvv;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.view.TaggedDialogBuilder;

public class CreditCardCvvHelpDialog extends TaggedDialogFragment {

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so dependencies are set before the base fragment's
        // attach logic runs.
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        MaterialDialog.Builder builder = new TaggedDialogBuilder(getActivity());
        builder.title(R.string.what_is_cvv);
        // The layout is inflated with no parent, and false stops MaterialDialogs from wrapping it
        // in a scroll view.
        builder.customView(
                LayoutInflater.from(builder.getContext()).inflate(R.layout.vip_cvv_help_content, null),
                false);

        builder.backgroundColorRes(android.R.color.transparent);
        builder.positiveText(R.string.got_it);

        return builder.build();
    }
}
