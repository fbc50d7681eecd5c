/*
 * Dialog that asks for a CVV in a numeric password field. On attach it injects itself and then
 * fetches its CreditCardCvvVerifiedListener through FragmentUtils.requireListener. The input
 * callback passes the typed text to that listener as a String; OK and Cancel are the dialog's two
 * buttons.
 */
package com.obbevio.payment.creditcard.stored;

import com.obbevio.di.helper.FragmentComponentHelper;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import androidx.annotation.NonNull;

import com.obbevio.R;
import com.obbevio.fragment.dialog.TaggedDialogFragment;
import com.obbevio.util.FragmentUtils;
import com.obbevio.view.TaggedDialogBuilder;

/**
 * Asks for the CVV of the stored card before paying with it; the entered CVV goes to the
 * enclosing CreditCardCvvVerifiedListener.
 */
public class CreditCardCvvConfirmationDialog extends TaggedDialogFragment {

    public interface CreditCardCvvVerifiedListener {
        void onCreditCardCvvVerified(@NonNull String cvv);
    }

    public CreditCardCvvVerifiedListener listener;

    @Override
    public void onAttach(Context context) {
        new FragmentComponentHelper(this).fragmentLocalComponent().inject(this);
        super.onAttach(context);
        // Looked up on attach, which comes before onCreateDialog, so the input callback always
        // finds a listener.
        listener = FragmentUtils.requireListener(this, CreditCardCvvVerifiedListener.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The number-password input type shows a digit keypad and hides the digits as they are
        // typed.
        return new TaggedDialogBuilder(requireContext())
                .inputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .input(null, null, (dialog, input) -> listener.onCreditCardCvvVerified(input.toString()))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .build();
    }
}
