/*
 * Adapts the displayItems list to a list view: count, item and position all index that list alone.
 * Each row view is recycled when the list offers one, otherwise created by the subclass, and in
 * either case it is bound to its item.
 */
package listadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items. The rows shown are displayItems: the header items followed by
 * the items, which the owner rebuilds after changing either list.
 */
public abstract class ItemViewAdapter<T> extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<T> headerItems = new ArrayList<>();
    public final List<T> items = new ArrayList<>();
    public final List<T> displayItems = new ArrayList<>();

    public ItemViewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View createItemView(LayoutInflater inflater, int position, T item, ViewGroup parent);

    public abstract void bindItem(View view, int position, T item);

    @Override
    public int getCount() {
        // A position outside displayItems throws from the list's get, in getItem and getView
        // alike.
        return displayItems.size();
    }

    @Override
    public Object getItem(int position) {
        return displayItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the row's position, so an item's id changes whenever rows are inserted
        // above it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = displayItems.get(position);
        // All rows share one view type, so a recycled view may have shown any other item, and
        // bindItem must set every part of the row.
        View view = convertView != null ? convertView : createItemView(inflater, position, item, parent);
        bindItem(view, position, item);
        return view;
    }
}
