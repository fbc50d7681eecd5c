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

    /**
     * Gives each view that is there the visibility (VISIBLE, INVISIBLE or GONE).
     */
    public static void setVisibility(int visibility, @NonNull View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    public static void removeFromParent(@NonNull View view) {
        ViewVisibilityUtils.removeFromParent(view);
    }
}
