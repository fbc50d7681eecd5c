package com.obbevio.model;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.obbevio.util.CursorMapper;

/**
 * One image of the device's media store, by its id there.
 */
public class MediaImage {

    public static final CursorMapper<MediaImage> MAPPER = MediaImage::fromCursor;

    public final String id;

    public final Uri mediaUri;

    public MediaImage(String id, Uri mediaUri) {
        this.id = id;
        this.mediaUri = mediaUri;
    }

    /**
     * The image of the row the cursor stands on; the row needs only the media store's _id.
     */
    public static MediaImage fromCursor(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
        return new MediaImage(String.valueOf(id),
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
    }

    public String getId() {
        return id;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }
}
