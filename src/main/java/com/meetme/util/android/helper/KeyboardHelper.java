package com.meetme.util.android.helper;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Helper for reading the soft keyboard's state
 */
public abstract class KeyboardHelper {

    /**
     * Whether the soft keyboard shows in the view's window; null while the window gives no insets
     * (the view is not attached), meaning unknown.
     */
    @Nullable
    public static Boolean isKeyboardOpen(View rootView) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(rootView);
        if (insets == null) {
            return null;
        }
        return insets.isVisible(WindowInsetsCompat.Type.ime());
    }
}
