package com.obbevio.recycler.decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base for this package's grid, linear and divider decorations; overrides nothing.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    // Creates one instance when the class is initialized.
    static {
        new ItemDecoration();
    }
}
