/*
 * Sets per-item offsets for a GridLayoutManager: outer edges of the grid get edgeSpacing and inner
 * sides get spacing, chosen from the item's row, column and span size. Any padding the item's
 * background drawable reports is then subtracted from the offsets, so that padding counts toward
 * the gap. Because neighbours each contribute a side, the gap between two columns or rows is twice
 * spacing.
 */
package com.obbevio.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends ItemDecoration {
    /**
     * Scratch rect that getPadding refills on each call; it holds no per-item state between calls.
     */
    public final Rect backgroundPadding;
    public final int spacing;
    public final int edgeSpacing;

    public GridItemDecoration(Context context, @DimenRes int edgeSpacingRes, @DimenRes int spacingRes) {
        edgeSpacing = context.getResources().getDimensionPixelSize(edgeSpacingRes);
        spacing = context.getResources().getDimensionPixelSize(spacingRes);
        backgroundPadding = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int position = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        // Span index is the item's starting column and span group its row, both computed by the
        // lookup for the current span count.
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanGroup = lookup.getSpanGroupIndex(position, spanCount);
        int spanSize = lookup.getSpanSize(position);

        // Only the first row gets edgeSpacing on top; every row, the last included, gets spacing
        // at the bottom.
        if (spanGroup == 0) {
            outRect.top = edgeSpacing;
        } else {
            outRect.top = spacing;
        }

        outRect.bottom = spacing;

        // An item filling the whole row touches both outer edges, so both sides get edgeSpacing.
        if (spanSize == spanCount) {
            outRect.left = edgeSpacing;
            outRect.right = edgeSpacing;
        } else {
            if (spanIndex == 0) {
                outRect.left = edgeSpacing;
                outRect.right = spacing;
            } else if (spanIndex + spanSize == spanCount) {
                outRect.left = spacing;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }

        Drawable background = view.getBackground();
        // getPadding fills the rect and returns true only when the drawable has padding;
        // subtracting it can make an offset negative when the padding exceeds the spacing.
        if (background != null && background.getPadding(backgroundPadding)) {
            outRect.left -= backgroundPadding.left;
            outRect.top -= backgroundPadding.top;
            outRect.right -= backgroundPadding.right;
            outRect.bottom -= backgroundPadding.bottom;
        }

    }
}
