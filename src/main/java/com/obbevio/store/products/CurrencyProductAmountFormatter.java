/*
 * Turns a number into the store's title text by grouping its digits and placing the result in a
 * string resource.
 */
package com.obbevio.store.products;

import android.content.Context;

import androidx.annotation.StringRes;

import com.obbevio.live.text.formater.DecimalFormatter;
import com.obbevio.live.text.formater.NumberFormatter;

/**
 * Shows a product's amount, with grouped digits, in the store's title string (for example
 * R.string.gold_format).
 */
public class CurrencyProductAmountFormatter implements NumberFormatter {

    public final Context context;
    @StringRes
    public final int titleResId;
    /**
     * One DecimalFormatter per instance, reused on every format call.
     */
    public final DecimalFormatter decimalFormatter = new DecimalFormatter();

    public CurrencyProductAmountFormatter(Context context, @StringRes int titleResId) {
        this.context = context;
        this.titleResId = titleResId;
    }

    @Override
    public CharSequence format(Number value) {
        // The grouped digits are the only format argument of titleResId, so that resource needs
        // exactly one placeholder.
        return context.getString(titleResId, decimalFormatter.format(value));
    }
}
