/*
 * Sets item offsets for a LinearLayoutManager: sides across the scroll axis always get
 * edgeSpacing, while along the axis the first and last items get edgeSpacing at their outer end
 * and every inner side gets spacing. Orientation is read on each call, so the same instance serves
 * vertical and horizontal lists.
 */
package com.obbevio.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutItemDecoration extends ItemDecoration {
    public final int edgeSpacing;
    public final int spacing;

    /**
     * Arguments come as spacing then edgeSpacing, the reverse of GridItemDecoration's order.
     */
    public LinearLayoutItemDecoration(Context context, @DimenRes int spacingRes, @DimenRes int edgeSpacingRes) {
        edgeSpacing = context.getResources().getDimensionPixelSize(edgeSpacingRes);
        spacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);

        // All four sides start at edgeSpacing; the branch below then replaces only the two sides
        // along the scroll axis.
        outRect.left = edgeSpacing;
        outRect.top = edgeSpacing;
        outRect.right = edgeSpacing;
        outRect.bottom = edgeSpacing;

        if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // The first item and the one at state.getItemCount() - 1 get edgeSpacing at their outer end; all
            // others get spacing.
            outRect.top = position == 0 ? edgeSpacing : spacing;
            // In a vertical list of 4, position 0 gets top edgeSpacing and bottom spacing, and
            // position 3 gets top spacing and bottom edgeSpacing, so inner gaps are twice spacing.
            outRect.bottom = position == state.getItemCount() - 1 ? edgeSpacing : spacing;
        } else {
            // A position of NO_POSITION matches neither 0 nor the last index unless the count is
            // 0, so such a view gets spacing on both sides.
            outRect.left = position == 0 ? edgeSpacing : spacing;
            outRect.right = position == state.getItemCount() - 1 ? edgeSpacing : spacing;
        }
    }

}
