/*
 * Loader callbacks that query local images through a LocalImagesCursorLoader and turn the
 * resulting cursor into a list of MediaImage objects for a callback. onLoadFinished reads every
 * row with MediaImage.MAPPER and hands the whole list over in one call. onLoaderReset does
 * nothing, so the callback keeps the last list it received.
 */
package com.obbevio.messaging.v2.sendbar.media.choose_image;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.obbevio.model.MediaImage;
import com.obbevio.util.CursorUtils;

import java.util.List;

public class LocalImagesLoader implements LoaderManager.LoaderCallbacks {
    public static final String[] ID_PROJECTION = {MediaStore.Images.Media._ID};

    private static final int MAX_IMAGES = 10;

    public final Context context;
    public final Callback callback;

    public interface Callback {
        void onImagesLoaded(List<MediaImage> mediaImages);
    }

    public LocalImagesLoader(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void deliverImages(Cursor cursor) {
        List<MediaImage> images = CursorUtils.readAll(cursor, MediaImage.MAPPER);
        callback.onImagesLoaded(images);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The query returns at most the 10 newest non-empty images; the limit goes to the provider
        // as a query argument, not inside the sort clause.
        return new LocalImagesCursorLoader(context, MAX_IMAGES);
    }

    @Override
    public void onLoadFinished(@NonNull Loader loader, Object data) {
        // Because the raw LoaderCallbacks type is used, the data arrives as an Object; it is cast
        // here to the Cursor that the loader from onCreateLoader produces.
        deliverImages((Cursor) data);
    }

    @Override
    public void onLoaderReset(@NonNull Loader loader) {
    }
}
