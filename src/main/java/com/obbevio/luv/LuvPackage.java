package com.obbevio.luv;

import androidx.annotation.DrawableRes;

/**
 * One luv amount that can be given: its place in the list, the amount, the text shown for it and
 * its images (the plain one and the one for events).
 */
public class LuvPackage {
    public final int index;
    public final int quantity;
    public final String quantityText;
    @DrawableRes
    public final int imageResId;
    @DrawableRes
    public final int eventImageResId;

    public LuvPackage(int index, int quantity, String quantityText, @DrawableRes int imageResId, @DrawableRes int eventImageResId) {
        this.index = index;
        this.quantity = quantity;
        this.quantityText = quantityText;
        this.imageResId = imageResId;
        this.eventImageResId = eventImageResId;
    }
}
