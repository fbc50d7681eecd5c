package com.obbevio.cursor;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

/**
 * A CursorLoader that returns at most {@code limit} rows. Subclasses set the uri, projection,
 * selection and sort order.
 */
public class CursorLoaderCompat extends CursorLoader {

    private final int mLimit;

    public CursorLoaderCompat(Context context, int limit) {
        super(context);
        mLimit = limit;
    }

    @Override
    public Cursor loadInBackground() {
        ContentResolver resolver = getContext().getContentResolver();
        Cursor cursor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Newer providers take the limit as a query argument, not inside the sort order.
            Bundle args = new Bundle();
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, getSelection());
            args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, getSelectionArgs());
            args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, getSortOrder());
            args.putInt(ContentResolver.QUERY_ARG_LIMIT, mLimit);
            cursor = resolver.query(getUri(), getProjection(), args, null);
        } else {
            cursor = resolver.query(getUri(), getProjection(), getSelection(), getSelectionArgs(),
                    getSortOrder() + " LIMIT " + mLimit);
        }
        if (cursor != null) {
            // Fill the window here, off the main thread.
            cursor.getCount();
        }
        return cursor;
    }
}
