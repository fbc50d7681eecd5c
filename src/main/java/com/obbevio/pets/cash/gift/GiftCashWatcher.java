/*
 * Keeps a cash input holding only digits and reports its value. Each edit strips non-digits, trims
 * to maxDigits, parses a BigInteger, formats it with grouping separators, then removes each
 * separator again and records it as a CharSpan on the preceding digit. The listener gets the
 * parsed value, or zero when no digits remain.
 */
package com.obbevio.pets.cash.gift;

import android.text.Editable;
import android.text.Spanned;

import com.obbevio.text.CharSpan;
import com.obbevio.text.TaggedTextWatcher;
import com.obbevio.util.SpanUtils;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class GiftCashWatcher extends TaggedTextWatcher {

    /**
     * Only BigInteger values are formatted, so no fraction part appears; grouping uses the default
     * locale's separator, e.g. 1234567 becomes 1,234,567 where that is a comma.
     */
    public static final NumberFormat cashFormat = new DecimalFormat("#,###.##");

    public final GiftCashWatcher.OnValueChange listener;
    public boolean updating;
    public int maxDigits;

    public GiftCashWatcher(GiftCashWatcher.OnValueChange listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Prevent re-entry
        if (updating) {
            return;
        }

        updating = true;
        // Spans from the previous pass are cleared first, because the separators are recomputed
        // below.
        SpanUtils.removeSpansOfType(editable, CharSpan.class);

        // Delete all non-digit characters
        for (int i = 0; i < editable.length();) {
            if (!Character.isDigit(editable.charAt(i))) {
                editable.delete(i, i + 1);
            } else {
                i++;
            }
        }

        int length = editable.length();
        if (length == 0) {
            listener.onValueChange(BigInteger.ZERO);
        } else {
            // Enforce the maximum number of digits
            if (length >= maxDigits) {
                // When length equals maxDigits nothing is deleted; with maxDigits 4, "123456"
                // becomes "1234".
                editable.delete(maxDigits, length);
            }

            BigInteger value = new BigInteger(editable.toString());

            // Replace the text with the formatted value
            String formatted = cashFormat.format(value);
            editable.replace(0, editable.length(), formatted, 0, formatted.length());

            // Replace each separator with a CharSpan on the preceding digit
            for (int i = 0; i < editable.length();) {
                char c = editable.charAt(i);
                if (!Character.isDigit(c)) {
                    editable.delete(i, i + 1);
                    // After the delete, the digit before the separator sits at i - 1, so "1,234"
                    // leaves "1234" with a "," span on the first digit; i stays put to examine the
                    // digit that moved into place.
                    editable.setSpan(new CharSpan(String.valueOf(c)), i - 1, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    i++;
                }
            }

            listener.onValueChange(value);
        }
        updating = false;
    }

    public interface OnValueChange {
        void onValueChange(BigInteger value);
    }

}
