/*
 * Month spinner adapter that disables entries after lastEnabledPosition, unless enableAll is set,
 * and greys those rows out in the dropdown.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

public class MonthsAdapter extends ArrayAdapter<CharSequence> {

    public boolean enableAll = false;

    public final int lastEnabledPosition;

    public MonthsAdapter(Context context, int textViewResourceId, CharSequence[] objects, int lastEnabledPosition) {
        super(context, textViewResourceId, objects);
        this.lastEnabledPosition = lastEnabledPosition;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Example: with 12 months and lastEnabledPosition 11 this is true; with 5 it is false
        // unless enableAll is set.
        return lastEnabledPosition == getCount() -1 || enableAll;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The enabled state is reapplied to each dropdown view because views are recycled between
        // positions.
        view.setEnabled(isEnabled(position));
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return enableAll || position <= lastEnabledPosition;
    }
}
