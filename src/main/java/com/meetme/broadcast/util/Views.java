package com.meetme.broadcast.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * View helpers for the render views.
 */
public final class Views {

    private Views() {
    }

    /** Removes the view from its parent on the view's next message loop turn. */
    public static void postRemoveFromParent(View view) {
        view.post(() -> {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        });
    }
}
