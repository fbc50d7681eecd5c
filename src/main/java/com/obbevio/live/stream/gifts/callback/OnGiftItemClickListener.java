package com.obbevio.live.stream.gifts.callback;

import com.obbevio.api.v1.model.StreamGift;

/**
 * Told when the user taps a gift.
 */
public interface OnGiftItemClickListener {
    void onGiftItemClick(StreamGift gift);
}
