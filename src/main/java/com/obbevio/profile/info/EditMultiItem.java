package com.obbevio.profile.info;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import java.util.Map;

/**
 * One group of the profile details editor: its icon and title, the options to pick from, the
 * current value (a String, or a String[] when several can be picked) and an optional note.
 * paddingLeft is the title's indent, stored by the adapter when it binds the group.
 */
public class EditMultiItem {
    @DrawableRes
    public final int iconRes;

    @StringRes
    public final int titleRes;

    public final Map<String, String> options;

    public final Object value;

    public final boolean multiSelect;

    @StringRes
    public final int noteRes;

    public int paddingLeft;

    public EditMultiItem(@DrawableRes int iconRes, @StringRes int titleRes, Map<String, String> options, Object value,
            boolean multiSelect, @StringRes int noteRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.options = options;
        this.value = value;
        this.multiSelect = multiSelect;
        this.noteRes = noteRes;
    }
}
