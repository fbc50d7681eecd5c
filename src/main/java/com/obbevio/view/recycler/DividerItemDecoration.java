package com.obbevio.view.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meetme.util.android.recyclerview.merge.RecyclerViewAdapter;
import com.meetme.util.android.recyclerview.merge.LayoutRecyclerViewAdapter;

/**
 * RecyclerView item decorator that draws a divider on items
 * in a list. If the item in the list is a merge view holder (ViewHolder for merge adapters)
 * do not add divider representations.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public int orientation;

    /**
     * orientation must be LinearLayoutManager.HORIZONTAL or VERTICAL, otherwise this throws. The
     * drawable is loaded once and reused for every draw.
     */
    public DividerItemDecoration(Context context, @DrawableRes int dividerRes,
            int orientation) {
        divider = ContextCompat.getDrawable(context, dividerRes);
        if (orientation != LinearLayoutManager.HORIZONTAL
                && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        } else {
            this.orientation = orientation;
        }
    }

    /**
     * Items held by the merge adapters' view holders get no divider.
     */
    public boolean shouldDrawDivider(View childView, RecyclerView parent) {
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(childView);
        return !(viewHolder instanceof RecyclerViewAdapter.ViewHolder)
                && !(viewHolder instanceof LayoutRecyclerViewAdapter.ViewHolder);
    }

    @Override public void getItemOffsets(Rect outRect, View view,
            RecyclerView parent, RecyclerView.State s) {

        // Vertical lists reserve no space, so the divider is drawn over the top edge of the child.
        // Horizontal lists reserve the divider's intrinsic width to the right of each item.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int childCount;
        if (orientation == LinearLayoutManager.VERTICAL) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();
            final int height = divider.getIntrinsicHeight();
            childCount = parent.getChildCount();

            // Starts at 1, so the first visible child gets no line above it and each later child
            // gets one at its top.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    // Adding the translation keeps dividers with items while they animate. The
                    // +0.5f rounds the offset, so 2.6 gives 3.
                    final int top = child.getTop() - params.topMargin
                            + (int) (child.getTranslationY() + 0.5f);
                    // Matches the child's fade. An alpha of 0.5 scales to 127 out of 255.
                    divider.setAlpha((int) (child.getAlpha() * 255));
                    divider.setBounds(left, top, right, top + height);
                    divider.draw(c);
                }
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();
            final int width = divider.getIntrinsicHeight();
            childCount = parent.getChildCount();

            // Starts at 0, so every child, the last included, gets a divider after its right edge,
            // in the space reserved by getItemOffsets.
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    final int left = child.getRight() + params.rightMargin;
                    divider.setBounds(left, top, left + width, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
