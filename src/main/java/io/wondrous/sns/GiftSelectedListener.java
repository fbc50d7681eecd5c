package io.wondrous.sns;

import io.wondrous.sns.data.model.ProductTrackingInfo;
import io.wondrous.sns.data.model.VideoGiftProduct;

/**
 * Told which gift the user picked in a gift menu. Listeners that need the tracking info override
 * the two-argument method; the others override the one-argument method, which the two-argument
 * one hands on to.
 */
public interface GiftSelectedListener {

    default void onGiftSelected(VideoGiftProduct product) {
    }

    default void onGiftSelected(VideoGiftProduct product, ProductTrackingInfo trackingInfo) {
        onGiftSelected(product);
    }
}
