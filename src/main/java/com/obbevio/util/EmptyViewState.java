/*
 * Keeps, for each screen with an empty view, the resource ids of its title, subtitle, image,
 * button text and image tint, fixed when each constant is built; callers read them through the
 * getters and resolve them against their own resources.
 */
package com.obbevio.util;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.obbevio.R;

/**
 * The screens whose empty view EmptyViewHelper binds, with their texts, image and image tint.
 * An image or tint of 0 means none.
 */
public enum EmptyViewState {
    /**
     * BROWSE is the only state here with an image and a tint.
     */
    BROWSE(R.string.empty_browse_title, R.string.empty_browse_message, R.drawable.ic_empty_filters,
            R.string.update_filters, R.color.empty_state_icon),

    /**
     * The drawer state passes one string resource as both its title and its button text.
     */
    ALERTS_DRAWER(R.string.empty, R.string.empty_alerts_feed, 0, R.string.empty, 0);

    @StringRes
    private final int titleResId;
    @StringRes
    private final int subtitleResId;
    @DrawableRes
    private final int imageResId;
    @StringRes
    private final int actionButtonTextResId;
    @ColorRes
    private final int tintColorResId;

    /**
     * All five arguments are plain ints, so swapping two ids in a constant still compiles; keep
     * the order title, subtitle, image, button text, tint.
     */
    EmptyViewState(@StringRes int titleResId, @StringRes int subtitleResId, @DrawableRes int imageResId,
            @StringRes int actionButtonTextResId, @ColorRes int tintColorResId) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.imageResId = imageResId;
        this.actionButtonTextResId = actionButtonTextResId;
        this.tintColorResId = tintColorResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getActionButtonTextResId() {
        return actionButtonTextResId;
    }

    public int getTintColorResId() {
        return tintColorResId;
    }
}
