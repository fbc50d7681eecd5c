/*
 * RecyclerView decoration that reserves space after each item and draws a divider drawable in that
 * space. getItemOffsets adds the divider's intrinsic height below each item when vertical, or its
 * intrinsic width to the right when horizontal. onDraw then paints into those gaps and uses
 * getDividerCount to decide how many children get a line. A vertical grid is walked one row at a
 * time, with one full-width line per row. With a null divider no space is reserved and nothing is
 * drawn.
 */
package io.wondrous.sns.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read only by the Context constructor, where index 0 of the styled attributes is listDivider.
     */
    public static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public final Drawable divider;
    public int orientation;

    public final Rect bounds = new Rect();

    /**
     * When false, the trailing children are skipped as getDividerCount describes. drawFirstDivider
     * adds a line above the first child, and only the vertical branch of onDraw draws it.
     */
    public boolean drawLastDivider = true;
    public boolean drawFirstDivider = false;

    public DividerItemDecoration(int orientation, Drawable divider) {
        this.divider = divider;
        // Only LinearLayout.HORIZONTAL or VERTICAL is accepted, and any other value throws before
        // the field is set. A null divider is allowed and turns the decoration off.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public DividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        // TypedArray.getDrawable gives null when the theme defines no listDivider. getItemOffsets
        // and onDraw then do nothing.
        divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable has been read and must not be used
        // after this.
        styledAttributes.recycle();
        orientation = LinearLayout.VERTICAL;
    }

    /**
     * Gives the loop bound used in onDraw. With drawLastDivider off, the last spanCount children
     * are skipped: 10 children with span 3 gives 7. For a horizontal grid the span count, capped at
     * the child count, replaces the child count, so span 4 with spanCount 1 gives 4, or 3 with
     * drawLastDivider off.
     */
    public final int getDividerCount(RecyclerView parent, int spanCount) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        final int childCount = parent.getChildCount();
        if (layoutManager instanceof GridLayoutManager && orientation == LinearLayout.HORIZONTAL) {
            final int spans = Math.min(childCount, ((GridLayoutManager) layoutManager).getSpanCount());
            return drawLastDivider ? spans : Math.max(0, spans - spanCount);
        }
        return drawLastDivider ? childCount : Math.max(0, childCount - spanCount);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            // The gap goes at the bottom of each item. onDraw ends the line at the decorated
            // bottom edge, which includes this gap, so the line fills it exactly.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == LinearLayout.VERTICAL) {
            c.save();
            final int left;
            final int right;
            // With clipToPadding the lines span only the padded width and are clipped to the
            // padded area; otherwise they run across the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                final int paddingTop = parent.getPaddingTop();
                final int paddingBottom = parent.getPaddingBottom();
                c.clipRect(left, paddingTop, right, parent.getHeight() - paddingBottom);
            } else {
                left = 0;
                right = parent.getWidth();
            }

            int span = 1;
            final RecyclerView.LayoutManager lm = parent.getLayoutManager();
            // In a vertical grid the span is the column count and i advances a whole row. With
            // span 3 and 9 children the loop visits 0, 3 and 6; with drawLastDivider off the count
            // drops to 6, so only 0 and 3 are visited and the last row gets no line.
            if (lm instanceof GridLayoutManager && orientation == LinearLayout.VERTICAL) {
                span = ((GridLayoutManager) lm).getSpanCount();
            }

            for (int i = 0; i < getDividerCount(parent, span); i += span) {
                final View child = parent.getChildAt(i);
                parent.getDecoratedBoundsWithMargins(child, bounds);
                if (drawFirstDivider && i == 0) {
                    // The child's rounded translationY is added so the line moves with the child
                    // when it is translated.
                    final int top = bounds.top + Math.round(child.getTranslationY());
                    divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
                    divider.draw(c);
                }
                final int bottom = bounds.bottom + Math.round(child.getTranslationY());
                divider.setBounds(left, bottom - divider.getIntrinsicHeight(), right, bottom);
                divider.draw(c);
            }
            c.restore();
        } else {
            // nothing to draw without children
            if (parent.getChildCount() == 0) {
                return;
            }
            c.save();

            // Lines stop at the bottom of the last attached child rather than at the parent's
            // height.
            final int lastChildBottom = parent.getChildAt(parent.getChildCount() - 1).getBottom();

            final int top;
            final int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                // With clipToPadding the top and bottom padding are taken off the line and the
                // area is clipped to the padded box.
                bottom = lastChildBottom - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = lastChildBottom;
            }

            int span = 1;
            final RecyclerView.LayoutManager lm = parent.getLayoutManager();
            if (lm instanceof GridLayoutManager && orientation == LinearLayout.VERTICAL) {
                span = ((GridLayoutManager) lm).getSpanCount();
            }

            // Here i advances by one, so each child below the getDividerCount bound gets its own
            // line.
            for (int i = 0; i < getDividerCount(parent, span); i++) {
                final View child = parent.getChildAt(i);
                parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
                // The decorated right edge includes the width added by getItemOffsets, so the
                // line, one intrinsic width wide, fills that gap, shifted by the child's
                // translationX.
                final int right = bounds.right + Math.round(child.getTranslationX());
                final int left = right - divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            c.restore();
        }
    }
}
