package com.obbevio.live.stream.gifts.animation;

import android.graphics.Bitmap;

import com.obbevio.api.v1.model.room.GiftItem;

import java.io.File;

/**
 * A gift waiting for or on display, with what is loaded for it: the sender's photo, the gift
 * image and the sound file.
 */
public class GiftItemInfo {
    /**
     * Stands for the sound of a gift that has none.
     */
    public static final File NO_SOUND = new File("");

    public GiftItem giftItem;
    public Bitmap userPhoto;
    public Bitmap giftImage;
    public File soundFile;
    // how many times the same user sent this gift while it was pending or shown
    public int count = 1;
    public boolean upToDate;
    public long shownAt;

    /**
     * Gifts of the same kind from the same user share one key.
     */
    public static String keyOf(GiftItem giftItem) {
        return giftItem.user().userId() + ":" + giftItem.gift().skuId();
    }

    public String getKey() {
        return keyOf(giftItem);
    }
}
