/*
 * Base spinner adapter with separate view types for the closed view (V) and the drop-down rows
 * (V2). getView and getDropDownView create a view only when none is recycled, and they bind on
 * every call. items holds the elements of the constructor list, so later changes to that list are
 * not seen.
 */
package com.obbevio.adapter.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SpinnerBaseAdapter<T, V extends View, V2 extends View> extends BaseAdapter {
    public LayoutInflater inflater;
    public Context context;
    public List<T> items = new ArrayList<>();

    public SpinnerBaseAdapter(Context context, List<T> objects) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null list gives an empty adapter.
        if (objects != null) {
            items.addAll(objects);
        }
    }

    @Override public int getCount() {
        return items.size();
    }

    @Override public T getItem(int pos) {
        // Unlike TypedAdapter, an out-of-range position throws IndexOutOfBoundsException instead
        // of returning null.
        return items.get(pos);
    }

    @Override public long getItemId(int pos) {
        return (long) pos;
    }

    @SuppressWarnings("unchecked")
    @Override public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createView(inflater, parent);
        }
        // The unchecked cast assumes a recycled view came from createView, just as drop-down views
        // are assumed to come from createDropDownView.
        bindView(position, (V) view, getItem(position));

        return view;
    }

    @SuppressWarnings("unchecked")
    @Override public View getDropDownView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = createDropDownView(inflater, parent);
        }
        bindDropDownView(position, (V2) view, getItem(position));

        return view;
    }

    public abstract V createView(LayoutInflater inflater, ViewGroup parent);

    public abstract V2 createDropDownView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bindView(int pos, V view, T item);

    public abstract void bindDropDownView(int pos, V2 view, T item);
}
