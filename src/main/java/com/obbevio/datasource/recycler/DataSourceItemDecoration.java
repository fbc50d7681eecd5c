/*
 * Base callbacks for DataSourceRecyclerItemDecoration. Every hook is empty, so a subclass
 * overrides only the passes it needs.
 */
package com.obbevio.datasource.recycler;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration callbacks used through DataSourceRecyclerItemDecoration when working with DataSourceRecyclerAdapter
 */
public class DataSourceItemDecoration {

    /**
     * For a DataSourceRecyclerAdapter, the count comes from its data source, or is 0 when there is
     * none. Any other adapter reports its own getItemCount.
     */
    public int resolveItemCount(RecyclerView.Adapter adapter) {
        if (adapter instanceof DataSourceRecyclerAdapter) {
            if (((DataSourceRecyclerAdapter)adapter).getDataSource() == null) {
                return 0;
            }
            return ((DataSourceRecyclerAdapter)adapter).getDataSource().getCount();
        }
        return adapter.getItemCount();
    }

    public void onChildOffset() {

    }

    public void drawChild(Canvas c, View child, RecyclerView.Adapter adapter, int childPosition) {

    }

    public void drawOverChildren() {

    }

}
