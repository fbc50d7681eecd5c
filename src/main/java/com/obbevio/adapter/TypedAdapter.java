/*
 * Backs a list with header items placed ahead of data items. getView reads only from the combined
 * items list. addItem and addItems rebuild that list from headerItems and then dataItems, but they
 * do not notify observers. replaceItems and clear do notify, so a caller that only adds items must
 * call notifyDataSetChanged itself.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TypedAdapter<T, V extends View> extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public List<T> items = new ArrayList<>();
    /**
     * dataItems holds what callers add, and headerItems holds entries kept in front of them.
     */
    public List<T> dataItems = new ArrayList<>();
    public List<T> headerItems = new ArrayList<>();

    public TypedAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void clear() {
        dataItems.clear();
        // headerItems is left untouched, yet items is emptied, so headers drop from the display
        // until the next addItem or addItems rebuild.
        items.clear();
        notifyDataSetChanged();
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public long getItemId(int position) {
        return (long) position;
    }

    @SuppressWarnings("unchecked")
    @Override public View getView(int position, View view, ViewGroup parent) {
        T item = getItem(position);
        if (view == null) {
            view = createView(inflater, position, item, parent);
        }
        // Binding runs on every call, so a recycled view is always refreshed with the item at this
        // position.
        bindView((V) view, position, item);
        return view;
    }

    public abstract V createView(LayoutInflater inflater, int pos, T item, ViewGroup parent);
    public abstract void bindView(V view, int pos, T item);

    public void addItem(T object) {
        this.dataItems.add(object);
        // With headers [H] and data [A, B], the rebuild gives items [H, A, B], so position 0 is
        // the header and A is at 1.
        this.items.clear();
        this.items.addAll(this.headerItems);
        this.items.addAll(this.dataItems);
    }

    public void replaceItems(List<T> items) {
        this.dataItems.clear();
        addItems(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> objects) {
        // A null list adds nothing, but items is still rebuilt.
        if (objects != null) {
            this.dataItems.addAll(objects);
        }
        this.items.clear();
        this.items.addAll(this.headerItems);
        this.items.addAll(this.dataItems);
    }

    @Override public T getItem(int position) {
        // A position at or past the end returns null instead of throwing; a negative position
        // still throws from List.get.
        return position < this.items.size() ? this.items.get(position) : null;
    }
}
