package com.obbevio.store.credits.formatter;

import android.content.Context;

import com.obbevio.R;
import com.obbevio.store.products.CurrencyProductAmountFormatter;

/**
 * Shows a credits balance as the credits store's subtitle, with grouped digits.
 */
public class CreditsSubtitleFormatter extends CurrencyProductAmountFormatter {

    public CreditsSubtitleFormatter(Context context) {
        super(context, R.string.credits_format);
    }
}
