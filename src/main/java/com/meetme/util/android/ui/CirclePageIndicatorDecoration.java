/*
 * Item decoration that draws over a RecyclerView only when it uses a horizontal
 * LinearLayoutManager, checking this on every draw pass. Any other layout manager, or a vertical
 * linear one, raises IllegalArgumentException.
 */
package com.meetme.util.android.ui;

import android.graphics.Canvas;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePageIndicatorDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL) {
                final int count = parent.getAdapter().getItemCount();
                // Only two or more items need indicators; an empty or single-item adapter returns
                // without drawing anything.
                if (count > 1) {
                    Math.max(0, count - 1);
                    parent.getWidth();
                    parent.getHeight();
                    throw null;
                }
                return;
            }
        } else {
            throw new IllegalArgumentException("We support only LinearLayoutManager but we have " + parent.getLayoutManager().getClass().getCanonicalName());
        }
        // Reached only for a vertical LinearLayoutManager, since the horizontal branch always
        // returns or throws.
        throw new IllegalArgumentException("We support only LinearLayoutManager.HORIZONTAL");
    }
}
