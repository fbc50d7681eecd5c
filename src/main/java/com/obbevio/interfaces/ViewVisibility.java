package com.obbevio.interfaces;

import android.view.View;

/**
 * A part of a screen that can be shown or hidden. A view gets setVisibility from View, so show
 * needs nothing more from it.
 */
public interface ViewVisibility {
    void setVisibility(int visibility);

    default void show(boolean visible) {
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
