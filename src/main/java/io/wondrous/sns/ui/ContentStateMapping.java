/*
 * Builds, once at class load, an array indexed by ContentState ordinal that maps CONTENT, ERROR,
 * LOADING and ERROR_NO_CONNECTION to 1 through 4. Any other state, or a constant missing at run
 * time because NoSuchFieldError is swallowed, keeps 0.
 */
package io.wondrous.sns.ui;

import io.wondrous.sns.bonus.ContentState;

public abstract class ContentStateMapping {
    public static final int[] $SwitchMap$io$wondrous$sns$bonus$ContentState = new int[ContentState.values().length];

    static {
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$io$wondrous$sns$bonus$ContentState[ContentState.ERROR_NO_CONNECTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
