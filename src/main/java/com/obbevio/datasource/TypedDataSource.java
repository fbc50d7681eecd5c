/*
 * List-backed DataSource. updateItems replaces its contents and replays a precomputed DiffUtil
 * result as range notices to its observer.
 */
package com.obbevio.datasource;

import androidx.recyclerview.widget.DiffUtil;

import com.obbevio.datasource.recycler.DataSourceListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedDataSource<T> extends DataSource {
    public List<T> items = new ArrayList<>();

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public void updateItems(List<T> items, DiffUtil.DiffResult diffResult) {
        this.items.clear();
        // Copies the elements, so later changes to the caller's list are not seen here.
        this.items.addAll(items);
        // The diff must have been computed from the old list to the new items; it is dispatched
        // after the swap so that observers reading items see the new contents.
        diffResult.dispatchUpdatesTo(new DataSourceListUpdateCallback(this));
    }
}
