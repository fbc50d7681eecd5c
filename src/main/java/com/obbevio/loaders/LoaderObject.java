/*
 * Serves as LoaderManager callbacks for a single URI and projection. Each time the loader
 * finishes, the first row of the cursor is mapped to a T through CursorMapper. That value reaches
 * LoaderCallback only when it differs from the previously delivered value, so reloads that produce
 * equal data cause no callback.
 */
package com.obbevio.loaders;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.obbevio.util.CursorMapper;

public class LoaderObject<T> implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface LoaderCallback<T> {
        void onLoaded(T t);
    }

    public final LoaderCallback<T> callback;
    public final CursorMapper<T> cursorMapper;
    public final int loaderId;
    public final LoaderManager loaderManager;
    public final String[] projection;
    public final Uri uri;
    /**
     * Stays null until the first delivery; later rows are compared with it using equals, so T
     * needs a meaningful equals.
     */
    public T lastValue;
    public final Activity activity;

    public LoaderObject(Activity activity, LoaderManager loaderManager, int loaderId, String[] projection, Uri uri, LoaderCallback<T> callback, CursorMapper<T> cursorMapper) {
        this.activity = activity;
        this.loaderManager = loaderManager;
        this.loaderId = loaderId;
        this.projection = projection;
        this.uri = uri;
        this.callback = callback;
        this.cursorMapper = cursorMapper;
    }

    @Override
    @NonNull
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The selection, its arguments and the sort order are all null, so the loader returns
        // every row at uri in the provider's default order.
        return new CursorLoader(activity, uri, projection, null, null, null);
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // If created for Activity, make sure it's still alive
        if (loader.getId() == loaderId && !(activity != null && activity.isFinishing()) && cursor.moveToFirst()) {
            T value = cursorMapper.fromCursor(cursor);

            // Example: after a content change the loader reloads, and the row maps to a value
            // equal to lastValue; no callback fires and lastValue stays the same.
            if (lastValue == null || !lastValue.equals(value)) {
                callback.onLoaded(value);
                lastValue = value;
            }
        }
    }
}
