/*
 * RecyclerView ItemDecoration that hands each decoration pass to a DataSourceItemDecoration. Each
 * pass walks all currently attached children. Children whose adapter position is NO_POSITION are
 * skipped, for example removed items still animating out.
 */
package com.obbevio.datasource.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DataSourceRecyclerItemDecoration extends RecyclerView.ItemDecoration {
    public final DataSourceItemDecoration itemDecoration;

    public DataSourceRecyclerItemDecoration(DataSourceItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    @Override
    public void getItemOffsets(
        final Rect outRect,
        final View view,
        final RecyclerView parent,
        final RecyclerView.State state
    ) {
        // The base call zeroes outRect. The hook receives no arguments, so the offsets stay zero
        // here.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int childCount = parent.getChildCount();
        // The loop covers every attached child, not only the view being measured. As a result,
        // onChildOffset runs once per positioned child for each getItemOffsets call.
        for (int i = 0; i < childCount; i++) {
            int childAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue;
            itemDecoration.onChildOffset();
        }
    }

    @Override
    public void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue;
            // Only this pass passes the canvas, child, adapter and adapter position, so per-item
            // drawing belongs in drawChild.
            itemDecoration.drawChild(c, child, adapter, childAdapterPosition);
        }
    }

    @Override
    public void onDrawOver(
        final Canvas c, final RecyclerView parent, final RecyclerView.State state
    ) {
        super.onDrawOver(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            int childAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
            if (childAdapterPosition == RecyclerView.NO_POSITION) continue;
            // Runs once per positioned child, but without arguments, so the hook cannot tell the
            // children apart.
            itemDecoration.drawOverChildren();

        }
    }
}
