/*
 * Spinner adapter with a fixed 52 entries labelled "1" to "52". Entries after a cutoff are
 * disabled unless allEnabled is set. Closed and drop-down views share bindItemView and differ only
 * in layout. Only drop-down rows get setEnabled, so the closed view never looks disabled.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

public class WeeksAdapter extends BaseAdapter {
    /**
     * The field is not final and nothing notifies on change, so a new value shows up the next time
     * views are requested.
     */
    public boolean allEnabled = false;
    public final LayoutInflater inflater;
    public final int lastEnabledIndex;
    @LayoutRes
    public final int itemLayout;
    @LayoutRes
    public final int dropDownLayout;


    public WeeksAdapter(Context context, @LayoutRes int itemLayout, @LayoutRes int dropDownLayout, int lastEnabledIndex) {
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = itemLayout;
        this.dropDownLayout = dropDownLayout;
        // The argument is a count of enabled weeks, stored as the last enabled zero-based index.
        // Passing 10 enables positions 0 to 9, labelled "1" to "10".
        this.lastEnabledIndex = lastEnabledIndex - 1;
    }

    public boolean areAllItemsEnabled() {
        // True when the cutoff reaches position 51, which happens when 52 is passed in, or when
        // allEnabled is set.
        return lastEnabledIndex == getCount() - 1 || allEnabled;
    }

    public String getItem(int pos) {
        // Labels are one-based: position 0 shows "1" and position 51 shows "52".
        return String.format("%d", pos + 1);
    }

    public long getItemId(int pos) {
        return (long) pos;
    }


    @Override public View getView(int position, View view, ViewGroup parent) {
        return bindItemView(position, view, parent, itemLayout);
    }

    @Override public View getDropDownView(int position, View view, ViewGroup parent) {
        View dropView = bindItemView(position, view, parent, dropDownLayout);
        dropView.setEnabled(isEnabled(position));
        return dropView;
    }

    public final View bindItemView(int position, View view, ViewGroup parent, @LayoutRes int layoutId) {
        // A recycled view is reused as it is, so the roots of both layouts must be TextViews for
        // the cast below.
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
        }
        ((TextView) view).setText(getItem(position));

        return view;
    }

    public boolean isEnabled(int position) {
        return allEnabled || position <= lastEnabledIndex;
    }

    public int getCount() {
        return 52;
    }
}
