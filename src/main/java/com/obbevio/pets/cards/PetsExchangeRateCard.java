package com.obbevio.pets.cards;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pets home card with the announcement about the gold exchange rate, offering the same rewarded
 * video as the video card.
 */
public class PetsExchangeRateCard extends PetsVideoCard {

    public PetsExchangeRateCard(Context context) {
        super(context);
    }

    public PetsExchangeRateCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PetsExchangeRateCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
