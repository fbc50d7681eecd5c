package com.obbevio.adapter.cursor;

import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

/**
 * Makes the row holders of a cursor list, one per new row view.
 */
public interface CursorViewHolderFactory {

    ListCursorViewHolder create(CursorAdapter adapter, ViewGroup parent, String userId);
}
