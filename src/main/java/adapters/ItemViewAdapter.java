/*
 * Shows a list of items as the rows of an Android list view. setItems copies the given items into
 * the adapter's own list and asks for a redraw. getView reuses a recycled row when one is handed
 * in, calls the subclass's newView only when none is, and always passes the row to bindView.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a list of items; each row is made by newView and filled by bindView.
 */
public abstract class ItemViewAdapter<T> extends BaseAdapter {
    public final LayoutInflater inflater;
    public final List<T> items = new ArrayList<>();

    public ItemViewAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract View newView(LayoutInflater inflater, int position, T item, ViewGroup parent);

    public abstract void bindView(View view, int position, T item);

    /**
     * Replaces the items and redraws the list.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = items.get(position);
        // newView runs only for rows that are not recycled, so anything that depends on the item
        // must be set in bindView.
        View view = convertView != null ? convertView : newView(inflater, position, item, parent);
        bindView(view, position, item);
        return view;
    }
}
