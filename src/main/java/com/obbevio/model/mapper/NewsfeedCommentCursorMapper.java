package com.obbevio.model.mapper;

import android.content.ContentValues;
import android.database.Cursor;

import com.obbevio.api.v1.model.NewsfeedComment;
import com.obbevio.util.CursorUtils;

/**
 * Reads a comment from a "newsfeed_comments" row joined with its commenter's user columns, and
 * makes the row of a comment on a post.
 */
public final class NewsfeedCommentCursorMapper {

    private NewsfeedCommentCursorMapper() {
    }

    public static NewsfeedComment fromCursor(Cursor cursor) {
        return new NewsfeedComment(UserCursorMapper.fromCursor(cursor),
                CursorUtils.getLongOrDefault(cursor, "timestamp", 0L),
                CursorUtils.getStringOrDefault(cursor, "text", ""),
                CursorUtils.getInt(cursor, "num_likes"),
                CursorUtils.getBoolean(cursor, "is_liker"));
    }

    /** The row of the comment on the post of posterId made at postTimestamp. */
    public static ContentValues toContentValues(NewsfeedComment comment, String posterId, long postTimestamp) {
        ContentValues cv = new ContentValues();
        cv.put("commenter_id", comment.getCommenter().userId());
        cv.put("timestamp", comment.getCommentTimestamp());
        cv.put("publisher_user_id", posterId);
        cv.put("publisher_timestamp", postTimestamp);
        cv.put("text", comment.getComment());
        cv.put("is_liker", comment.isLiker());
        cv.put("num_likes", comment.getNumLikes());
        return cv;
    }
}
