/*
 * A ListView BaseAdapter meant to run binders from a DataSource. getView keeps the binder of a
 * recycled row in the row view's tag under key 0, and item ids are taken directly from positions.
 */
package com.obbevio.datasource.listview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obbevio.datasource.DataSourceViewBinder;

/**
 * ListView support is not implemented; the data accessors always fail.
 */
public abstract class DataSourceListViewAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        throw new NullPointerException();
    }

    @Override
    public Object getItem(final int position) {
        throw new NullPointerException();
    }

    @Override
    public int getItemViewType(final int position) {
        throw new NullPointerException();
    }

    /**
     * The position is the id, so position 3 has id 3. When rows are inserted or removed, the ids
     * shift with them rather than staying with the items.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        DataSourceViewBinder binder;
        if (convertView == null) {
            getItemViewType(position);
            throw new NullPointerException();
        } else {
            binder = (DataSourceViewBinder) convertView.getTag(0);
        }
        throw new NullPointerException();
    }
}
