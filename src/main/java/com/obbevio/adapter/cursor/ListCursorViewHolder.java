package com.obbevio.adapter.cursor;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder of a cursor list: gives the row's view once and binds it to each row it shows.
 */
public interface ListCursorViewHolder {

    void bindView(Cursor cursor);

    View getView(LayoutInflater inflater, ViewGroup parent);
}
