package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.util.CursorUtils;

import java.util.List;

/**
 * Reads a Photo from a row of "photos" or "photos_prime_view".
 */
public final class PhotoCursorMapper {

    private PhotoCursorMapper() {
    }

    public static Photo fromCursor(Cursor cursor) {
        long dateAdded = CursorUtils.getLongOrDefault(cursor, "date_added", 0L);
        return new Photo(
                CursorUtils.getStringOrDefault(cursor, "_id", null),
                CursorUtils.getStringOrDefault(cursor, "url", null),
                CursorUtils.getStringOrDefault(cursor, "caption", null),
                CursorUtils.getInt(cursor, "width"),
                CursorUtils.getInt(cursor, "height"),
                CursorUtils.getInt(cursor, "num_likes"),
                CursorUtils.getBoolean(cursor, "is_liked"),
                CursorUtils.getBoolean(cursor, "is_action_restricted"),
                // photos_prime_view gives the primary photo this date (see TableViews).
                dateAdded == Integer.MAX_VALUE,
                dateAdded);
    }

    /**
     * The photo as a "photos" row, the columns fromCursor reads back.
     */
    public static ContentValues toContentValues(Photo photo) {
        ContentValues cv = new ContentValues();
        cv.put("_id", photo.photoId());
        cv.put("url", photo.templateUrl());
        cv.put("caption", photo.getCaption());
        cv.put("width", photo.width());
        cv.put("height", photo.height());
        cv.put("num_likes", photo.getNumLikes());
        cv.put("is_liked", photo.isLikedByViewer() ? 1 : 0);
        cv.put("is_action_restricted", photo.isPrivate() ? 1 : 0);
        cv.put("date_added", photo.getDateAdded());
        return cv;
    }

    /**
     * Reads every row; the cursor is left open.
     */
    public static List<Photo> getPhotos(Cursor cursor) {
        return CursorUtils.readAll(cursor, PhotoCursorMapper::fromCursor);
    }
}
