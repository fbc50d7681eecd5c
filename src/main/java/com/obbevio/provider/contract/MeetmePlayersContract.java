package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;

/**
 * The "meetme_players" rows: the players the meetme game has yet to play.
 */
public class MeetmePlayersContract extends Contract {

    public MeetmePlayersContract(String name) {
        super(name, TaggedContract.baseUri, "meetme_players");
    }

    /** Each player's user row (MeetMePlayerCursorMapper reads it), in the order stored. */
    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = new String[]{"users.*"};
        return builder.orderByAsc("meetme_players.rowid");
    }
}
