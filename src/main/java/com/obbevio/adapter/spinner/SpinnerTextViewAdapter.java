/*
 * Spinner adapter whose views are TextViews inflated from layouts set by the theme. The
 * constructor resolves the item and drop-down layout attributes and falls back to the simple
 * spinner layouts when they are absent. The adapter starts with no items.
 */
package com.obbevio.adapter.spinner;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbevio.R;

public abstract class SpinnerTextViewAdapter<T> extends SpinnerBaseAdapter {
    public int itemLayout;
    public int dropDownLayout;

    public SpinnerTextViewAdapter(Context context) {
        super(context, null);

        TypedValue tv = new TypedValue();
        // With resolveRefs set to true, resourceId holds the layout that the attribute references.
        if (context.getTheme().resolveAttribute(R.attr.taggedSpinnerLayout, tv, true)) {
            itemLayout = tv.resourceId;
        } else {
            itemLayout = R.layout.simple_spinner_item;
        }

        // A fresh TypedValue keeps the first lookup's result from leaking into the second.
        tv = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.taggedSpinnerDropDownLayout, tv, true)) {
            dropDownLayout = tv.resourceId;
        } else {
            dropDownLayout = R.layout.simple_spinner_dropdown_item;
        }

    }

    @Override public View createView(LayoutInflater inflater, ViewGroup parent) {
        // If the attribute resolved but gave resourceId 0, the default layout is used instead.
        int id = itemLayout > 0 ? itemLayout : R.layout.simple_spinner_item;
        // The cast requires the layout root to be a TextView, or it throws ClassCastException.
        return (TextView) inflater.inflate(id, parent, false);
    }

    @Override public View createDropDownView(LayoutInflater inflater, ViewGroup parent) {
        int id = dropDownLayout > 0 ? dropDownLayout : R.layout.simple_spinner_dropdown_item;
        return (TextView) inflater.inflate(id, parent, false);
    }
}
