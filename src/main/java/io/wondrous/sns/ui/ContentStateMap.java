/*
 * Builds a lookup table from each ContentState ordinal to a small case number from 1 to 5, so code
 * can switch on the content state through a stable index. Any slot that is not assigned stays 0,
 * which matches none of the numbered cases.
 */
package io.wondrous.sns.ui;

import io.wondrous.sns.bonus.ContentState;

/** Switch indices for {@link ContentState} values. */
public abstract class ContentStateMap {
    /**
     * The array is sized to the enum's value count, so it has one slot for each ordinal.
     */
    public static final int[] $SwitchMap$io$wondrous$sns$bonus$ContentState = new int[ContentState.values().length];

    static {
        // Each assignment has its own guard. If one constant cannot be resolved, only its slot
        // stays 0 and the class still loads.
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.EMPTY_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.ERROR_NO_CONNECTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
