package com.obbevio.live.text.formater;

import android.content.Context;

import com.obbevio.R;

/**
 * The pattern that tells what the gifts a streamer got are worth, worded for how many gifts there
 * are; its {gift_worth} key takes the amount.
 */
public class GiftCountFormatter {

    public final String pattern;

    public GiftCountFormatter(Context context, int giftCount) {
        pattern = context.getResources().getQuantityString(R.plurals.stream_gift_worth, giftCount);
    }
}
