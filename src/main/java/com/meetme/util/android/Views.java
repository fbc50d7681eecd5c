package com.meetme.util.android;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows, hides and detaches views, as {@link ViewVisibilityUtils} does.
 */
public final class Views {

    private Views() {
    }

    public static void setVisible(boolean visible, @NonNull View... views) {
        ViewVisibilityUtils.setVisible(visible, views);
    }

    public static void removeFromParent(@NonNull View view) {
        ViewVisibilityUtils.removeFromParent(view);
    }
}
