package com.obbevio.model;

import android.database.Cursor;

import com.obbevio.api.v1.model.NewsfeedPostCommentLike;
import com.obbevio.model.mapper.UserCursorMapper;
import com.obbevio.util.CursorUtils;

/**
 * Reads a comment like from a row of the comment likes joined with the liker's user columns.
 */
public final class NewsfeedPostCommentLikeCursorMapper {

    private NewsfeedPostCommentLikeCursorMapper() {
    }

    public static NewsfeedPostCommentLike fromCursor(Cursor cursor) {
        return new NewsfeedPostCommentLike(UserCursorMapper.fromCursor(cursor),
                CursorUtils.getLongOrDefault(cursor, "timestamp", 0L));
    }
}
