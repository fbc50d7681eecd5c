package com.obbevio.pets;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.math.BigInteger;

/**
 * The convert side of a pet card: an amount typed in amountInput converts at conversionRate into
 * the value shown in resultView.
 */
public class PetConvertCard extends FrameLayout {
    public BigInteger conversionRate;
    public String currencyLabel = "";
    public PetValueFormatter formatter;
    public EditText amountInput;
    public TextView resultView;
    public long maxAmount = Long.MAX_VALUE;

    public PetConvertCard(Context context) {
        super(context);
    }

    /**
     * Keeps the amount between 0 and maxAmount.
     */
    public long clampAmount(long amount) {
        return Math.max(0L, Math.min(amount, maxAmount));
    }
}
