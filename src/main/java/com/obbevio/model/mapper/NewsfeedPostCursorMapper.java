package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.NewsfeedPost;

/**
 * Reads a NewsfeedPost from a "newsfeed_posts" row, and makes its row; its media type is stored by
 * name under "type".
 */
public final class NewsfeedPostCursorMapper {

    private NewsfeedPostCursorMapper() {
    }

    public static NewsfeedPost fromCursor(Cursor cursor) {
        return new NewsfeedPost(
                NewsfeedPost.MediaType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type"))),
                cursor.getString(cursor.getColumnIndexOrThrow("poster_id")),
                cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                cursor.getString(cursor.getColumnIndexOrThrow("text")),
                cursor.getInt(cursor.getColumnIndexOrThrow("num_likes")),
                cursor.getInt(cursor.getColumnIndexOrThrow("num_comments")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_liker")) == 1);
    }

    /** The row of a post of the given feed; the media type goes under "type" by name. */
    public static ContentValues toContentValues(NewsfeedPost post, NewsfeedPost.NewsfeedType feedType) {
        ContentValues cv = new ContentValues();
        cv.put("poster_id", post.getPosterId());
        cv.put("timestamp", post.getTimestamp());
        cv.put("type", post.getMediaType().name());
        cv.put("text", post.getText() == null ? "" : post.getText());
        cv.put("num_likes", post.getNumLikes());
        cv.put("num_comments", post.getNumComments());
        cv.put("is_liker", post.isLiker());
        cv.put("feed_type", feedType.ordinal());
        return cv;
    }
}
