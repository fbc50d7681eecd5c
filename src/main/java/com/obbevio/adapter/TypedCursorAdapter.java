/*
 * Adapts CursorAdapter to typed subclass hooks. CursorAdapter calls newView for a new row and then
 * bindView with the cursor already moved to that row. Those calls go on to createItemView and
 * bindItem.
 */
package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

public abstract class TypedCursorAdapter<T extends View> extends CursorAdapter {
    public LayoutInflater inflater;

    public TypedCursorAdapter(Context context) {
        // The adapter starts with a null cursor and flags 0, so it shows nothing until a cursor is
        // swapped in.
        super(context, null, 0);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // This cast is unchecked, so a view of the wrong type fails only where the subclass uses
        // it as its concrete type.
        bindItem((T) view, cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return createItemView(inflater, cursor, parent);
    }

    public abstract void bindItem(T view, Cursor cursor);

    public abstract View createItemView(LayoutInflater inflater, Cursor cursor, ViewGroup parent);
}
