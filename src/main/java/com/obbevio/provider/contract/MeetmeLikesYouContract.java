package com.obbevio.provider.contract;

import com.obbevio.provider.CursorQueryBuilder;
import com.obbevio.provider.Projection;

/**
 * The "meetme_likes_you" rows: the users who said yes to the user in the meetme game.
 */
public class MeetmeLikesYouContract extends Contract {

    public MeetmeLikesYouContract(String name) {
        super(name, TaggedContract.baseUri, "meetme_likes_you");
    }

    /** Each row is read with its user's row (Projection.meetMeLikesYouProjection), as stored. */
    @Override public CursorQueryBuilder createQueryBuilder() {
        GenericQueryBuilder builder = new GenericQueryBuilder();
        builder.projection = Projection.meetMeLikesYouProjection;
        return builder.orderByAsc("meetme_likes_you.rowid");
    }
}
