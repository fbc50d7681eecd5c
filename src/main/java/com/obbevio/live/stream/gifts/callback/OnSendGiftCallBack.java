package com.obbevio.live.stream.gifts.callback;

import com.obbevio.api.v1.model.room.GiftItem;

/**
 * Told when a gift from the gifts sheet was sent.
 */
public interface OnSendGiftCallBack {
    void onSendGiftSuccess(GiftItem giftItem);
}
