package com.meetme.util.android;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static helpers that show, hide and detach views.
 */
public final class ViewVisibilityUtils {

    private ViewVisibilityUtils() {
    }

    /** Shows the views when {@code visible} is true, else sets them {@link View#GONE}. */
    public static void setVisible(boolean visible, @NonNull View... views) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    /** Shows the views when {@code visible} is true, else sets them {@link View#GONE}. */
    public static void setVisibleOrGone(boolean visible, @NonNull View... views) {
        setVisible(visible, views);
    }

    /** Shows the views only when {@code visible} is {@link Boolean#TRUE}; null hides them like false. */
    public static void setVisibility(@Nullable Boolean visible, @NonNull View... views) {
        setVisible(Boolean.TRUE.equals(visible), views);
    }

    public static void hide(@NonNull View view) {
        view.setVisibility(View.GONE);
    }

    /** Takes the view out of its parent, if it has one. */
    public static void removeFromParent(@NonNull View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
