/*
 * Queries the device's external MediaStore files table for images and videos, newest first, one
 * page at a time. queryMedia builds a WHERE clause from the requested types and appends LIMIT and
 * OFFSET to the sort order. It then maps each row to a lightweight Media that holds the id, type
 * and path read from the cursor. Only the application context is kept, so the DAO does not hold on
 * to the caller's context.
 */
package io.wondrous.sns.data.media.db;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.meetme.util.Strings;

import io.wondrous.sns.data.model.Media;
import io.wondrous.sns.data.model.MediaType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaDao {

    public static final Uri externalContentUri = MediaStore.Files.getContentUri("external");

    /**
     * DATE_ADDED is read only because the sort order needs it.
     */
    public static final String[] projection = { MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED };

    @NonNull
    public final Context context;

    public MediaDao(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    @WorkerThread
    @NonNull
    public List<Media> queryMedia(@NonNull List<MediaType> types, int page, int size) {
        StringBuilder selection = new StringBuilder();
        // Despite its name, this flag means a clause has already been written. It starts false and
        // turns true after the first type, so " OR " appears only between clauses: [IMAGE, VIDEO]
        // gives one equality test per type, joined by OR. An empty list leaves the selection
        // empty.
        boolean isFirst = false;
        for (MediaType type : types) {
            if (isFirst) {
                selection.append(" OR ");
            }
            selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append(" = ");
            switch (type) {
                case IMAGE:
                    selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                    break;
                case VIDEO:
                    selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
                    break;
                default:
                    // Any type other than IMAGE or VIDEO aborts the whole query before the
                    // provider is touched.
                    throw new UnsupportedOperationException("Unsupported MediaType: " + type);
            }
            isFirst = true;
        }

        String query = selection.toString();
        List<Media> medias = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();

        // Paging is zero-based and is carried in the sort string: page 2 with size 20 produces
        // "date_added DESC LIMIT 20 OFFSET 40".
        Cursor cursor = contentResolver.query(externalContentUri, projection, query, null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC LIMIT " + size + " OFFSET " + (page * size));
        // A null cursor yields an empty list rather than an error.
        if (cursor == null) {
            return Collections.emptyList();
        }

        try {
            int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
            int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            int typeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE);

            while (cursor.moveToNext()) {
                final String path = cursor.getString(pathColumn);
                // Rows without a path are dropped, so a page can hold fewer than size items even
                // when more rows exist.
                if (Strings.isEmpty(path)) {
                    continue;
                }
                // Stored as a decimal string; TmgMediaRepository parses it back to a long for
                // thumbnail lookup.
                final String id = String.valueOf(cursor.getLong(idColumn));
                final MediaType mediaType;
                final int type = cursor.getInt(typeColumn);
                switch (type) {
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE:
                        mediaType = MediaType.IMAGE;
                        break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO:
                        mediaType = MediaType.VIDEO;
                        break;
                    default:
                        // Throwing here discards the items already collected, and the finally
                        // block still closes the cursor.
                        throw new UnsupportedOperationException("Unsupported MediaStore type: " + type);
                }
                medias.add(new Media() {

                    @Override
                    public String getId() {
                        return id;
                    }

                    @Override
                    public MediaType getType() {
                        return mediaType;
                    }

                    @Override
                    public String getPath() {
                        return path;
                    }

                });
            }
        } finally {
            cursor.close();
        }
        return medias;
    }
}
