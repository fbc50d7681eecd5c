package com.obbevio.live.stream.gifts.formatter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.obbevio.R;
import com.squareup.phrase.Phrase;

import java.text.NumberFormat;

/**
 * How the gift screen shows the user's gold balance: the amount with grouping, in bold, put into
 * the balance phrase under its {balance} key.
 */
public class GoldBalanceFormatter {

    public final StyleSpan balanceSpan = new StyleSpan(Typeface.BOLD);
    public final BalanceFormat balanceFormat = new BalanceFormat(NumberFormat.getIntegerInstance());
    public final Phrase phrase;

    public GoldBalanceFormatter(Context context) {
        phrase = Phrase.from(context, R.string.stream_gift_balance);
    }

    public static final class BalanceFormat {
        public final NumberFormat numberFormat;

        public BalanceFormat(NumberFormat numberFormat) {
            this.numberFormat = numberFormat;
        }
    }
}
