package com.obbevio.model;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

import com.obbevio.util.FontType;

/**
 * A promotion line shown under a home drawer item: until an end time, or in a color and font.
 */
public class HomeAnnouncement {
    @Nullable
    public final String text;
    public final long endTime;
    @ColorRes
    public final int color;
    @Nullable
    public final FontType fontType;

    public HomeAnnouncement(@Nullable String text, long endTime) {
        this.text = text;
        this.endTime = endTime;
        this.color = 0;
        this.fontType = null;
    }

    public HomeAnnouncement(@Nullable String text, @ColorRes int color, FontType fontType) {
        this.text = text;
        this.endTime = 0L;
        this.color = color;
        this.fontType = fontType;
    }
}
