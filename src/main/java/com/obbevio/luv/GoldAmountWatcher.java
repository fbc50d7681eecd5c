package com.obbevio.luv;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;

/**
 * Follows the gold amount typed on the luv conversion screen: the luv it buys is shown beside it,
 * an amount above what may be converted is cut back to the allowed amount, and the convert button
 * works only for an amount of at least the minimum.
 */
public final class GoldAmountWatcher implements TextWatcher {
    public final LuvConvertFragment fragment;
    public final Button convertButton;

    public GoldAmountWatcher(LuvConvertFragment fragment, Button convertButton) {
        this.fragment = fragment;
        this.convertButton = convertButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        long amount;
        try {
            amount = TextUtils.isEmpty(editable) ? 0L : Long.parseLong(editable.toString());
        } catch (NumberFormatException e) {
            amount = 0L;
        }
        // Until the user's balance and the bounds are known the amount is left as typed.
        if (fragment.luvUser == null || fragment.maxAmount == null || fragment.minAmount == null) {
            return;
        }
        long allowed = fragment.calculateLuvAmount(amount);
        if (allowed < amount) {
            editable.replace(0, editable.length(), String.valueOf(allowed));
            return;
        }
        fragment.luvAmountView.setText(String.valueOf(allowed));
        // With no gold at all the button leads to the store, so it stays usable.
        convertButton.setEnabled(fragment.luvUser.goldBalance() == 0 || allowed >= fragment.minAmount);
    }
}
