package com.meetme.util.android.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the library's list screens, inflated from their layouts.
 */
public class SnsSwipeRefreshLayout extends SwipeRefreshLayout {

    public SnsSwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SnsSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
