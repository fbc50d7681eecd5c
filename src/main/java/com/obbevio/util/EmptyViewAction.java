package com.obbevio.util;

import android.view.View;

/**
 * Called when the action button of an empty view bound by EmptyViewHelper is clicked.
 */
public interface EmptyViewAction {
    void onClick(View view);
}
