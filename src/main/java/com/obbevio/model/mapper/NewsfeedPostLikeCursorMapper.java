package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.NewsfeedPostLike;
import com.obbevio.util.CursorUtils;

/**
 * Reads a post like from a "newsfeed_post_likes" row joined with the liker's user columns.
 */
public final class NewsfeedPostLikeCursorMapper {

    private NewsfeedPostLikeCursorMapper() {
    }

    public static NewsfeedPostLike fromCursor(Cursor cursor) {
        return new NewsfeedPostLike(UserCursorMapper.fromCursor(cursor),
                CursorUtils.getLongOrDefault(cursor, "like_timestamp", 0L));
    }
}
