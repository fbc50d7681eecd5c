package com.obbevio.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.obbevio.view.RecyclingPagerAdapter;

/**
 * Pager adapter with one page per cursor row; subclasses make the page views.
 */
public abstract class CursorPagerAdapter extends RecyclingPagerAdapter {
    public final Context context;
    public Cursor cursor;

    public CursorPagerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public int getCount() {
        return cursor != null ? cursor.getCount() : 0;
    }

    public abstract View newView(Context context, Cursor cursor);
}
