package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.NewsfeedPost;

/**
 * Reads a NewsfeedPost from a "newsfeed_posts" row; its media type is stored by name.
 */
public final class NewsfeedPostCursorMapper {

    private NewsfeedPostCursorMapper() {
    }

    public static NewsfeedPost fromCursor(Cursor cursor) {
        return new NewsfeedPost(
                NewsfeedPost.MediaType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("media_type"))));
    }
}
