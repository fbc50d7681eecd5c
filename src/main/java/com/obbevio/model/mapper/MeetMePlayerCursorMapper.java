/*
 * Maps a users row to a MeetmePlayer, which fills itself through readRow.
 */
package com.obbevio.model.mapper;

import android.database.Cursor;

import com.obbevio.api.v1.model.MeetmePlayer;
import com.obbevio.util.CursorMapper;

/**
 * Reads a MeetmePlayer from a row with the "users" columns.
 */
public final class MeetMePlayerCursorMapper {

    /**
     * The method as a CursorMapper, for callers that take a mapper object.
     */
    public static final CursorMapper<MeetmePlayer> MAPPER = MeetMePlayerCursorMapper::fromCursor;

    private MeetMePlayerCursorMapper() {
    }

    public static MeetmePlayer fromCursor(Cursor cursor) {
        MeetmePlayer player = new MeetmePlayer();
        player.readRow(cursor);
        return player;
    }
}
