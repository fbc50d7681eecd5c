package com.obbevio.live.stream.gifts.callback;

import com.obbevio.api.v1.model.StreamGift;

/**
 * Told which gift the user tapped in the gift picker.
 */
public interface OnGiftItemClickListener {
  void onGiftItemClick(StreamGift gift);
}
