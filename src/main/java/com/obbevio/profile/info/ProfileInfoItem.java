package com.obbevio.profile.info;

import androidx.annotation.StringRes;

/**
 * One row of a ProfileInfoGroupAdapter: a title and its value. A titled single-line row shows
 * both side by side; an untitled or multi-line row shows the value under it, full width.
 */
public class ProfileInfoItem {
    @StringRes
    public final int titleRes;

    public final String value;

    public final boolean showTitle;

    public final boolean multiLine;

    public ProfileInfoItem(@StringRes int titleRes, String value) {
        this(titleRes, value, true, false);
    }

    public ProfileInfoItem(@StringRes int titleRes, String value, boolean showTitle) {
        this(titleRes, value, showTitle, false);
    }

    public ProfileInfoItem(@StringRes int titleRes, String value, boolean showTitle, boolean multiLine) {
        this.titleRes = titleRes;
        this.value = value;
        this.showTitle = showTitle;
        this.multiLine = multiLine;
    }
}
