/*
 * Recomputes a conversion result each time the amount field changes. It parses the typed whole
 * number, turns the action view on or off, multiplies the clamped amount by the card's conversion
 * rate and shows the product, then rewrites the field with the clamped amount in grouped form.
 * Nothing happens until the card has a conversion rate.
 */
package com.obbevio.pets;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.ParseException;

import com.obbevio.text.TaggedTextWatcher;

public final class PetConvertTextWatcher extends TaggedTextWatcher {
    public final PetConvertCard card;
    public final View actionView;

    public PetConvertTextWatcher(PetConvertCard card, View v) {
        super();
        this.card = card;
        this.actionView = v;
    }

    @Override
    public void afterTextChanged(Editable s) {
        PetConvertCard card = this.card;
        if (card.conversionRate == null) {
            return;
        }
        // Stays 0 for empty text or text that fails to parse, so the action view is disabled and
        // the field is rewritten from the clamp of 0.
        long amount = 0;
        if (!TextUtils.isEmpty(s)) {
            try {
                NumberFormat numberInstance = NumberFormat.getIntegerInstance();
                // The integer instance keeps only the whole part, so in an English locale
                // "1,234.9" parses to 1234.
                amount = numberInstance.parse(s.toString().replace(card.currencyLabel, "")).longValue();
            } catch (ParseException ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
        boolean enabled = amount != 0L;
        actionView.setEnabled(enabled);
        long clamped = card.clampAmount(amount);
        final BigInteger bigInteger = BigInteger.valueOf(clamped).multiply(card.conversionRate);
        if (bigInteger != null) {
            card.resultView.setText(card.formatter.format(bigInteger));
            card.resultView.setTag(bigInteger.toString());
        }
        final String format = NumberFormat.getInstance().format(clamped);
        // Rewrite the input without re-triggering this watcher
        card.amountInput.removeTextChangedListener(this);
        card.amountInput.setText(format);
        card.amountInput.addTextChangedListener(this);
        // The cursor goes back to the end of the rewritten text, where the next digit is typed.
        card.amountInput.setSelection(card.amountInput.getText().length());
    }
}
