package app.sns.rx.leaderboards;

import java.util.List;

import io.reactivex.functions.Function;
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection;
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer;

/**
 * Mappers from leaderboard pages.
 */
public final class LeaderboardMappers {

    /** A leaderboard page to the viewers it lists. */
    public static final Function<SnsLeaderboardPaginatedCollection, List<SnsTopFansLeaderboardViewer>> TO_LIST =
            SnsLeaderboardPaginatedCollection::getItems;

    private LeaderboardMappers() {
    }
}
