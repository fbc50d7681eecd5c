package com.obbevio.store.gold.formatter;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.store.products.CurrencyProductAmountFormatter;

/**
 * Shows a gold balance as the gold store's subtitle, with grouped digits.
 */
public class GoldSubtitleFormatter extends CurrencyProductAmountFormatter {

    public GoldSubtitleFormatter(Context context) {
        super(context, R.string.gold_format);
    }
}
