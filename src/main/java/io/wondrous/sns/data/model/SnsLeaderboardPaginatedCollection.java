package io.wondrous.sns.data.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * One page of a leaderboard: its entries, the cursor of the next page (null on the last one) and,
 * where the server gives it, the current user's own entry.
 */
public class SnsLeaderboardPaginatedCollection {
    @NonNull
    private final List<SnsTopFansLeaderboardViewer> items;
    @Nullable
    private final String nextCursor;
    @Nullable
    private final SnsTopFansLeaderboardViewer currentUser;

    public SnsLeaderboardPaginatedCollection(@NonNull List<SnsTopFansLeaderboardViewer> items, @Nullable String nextCursor) {
        this(items, nextCursor, null);
    }

    public SnsLeaderboardPaginatedCollection(@NonNull List<SnsTopFansLeaderboardViewer> items, @Nullable String nextCursor,
            @Nullable SnsTopFansLeaderboardViewer currentUser) {
        this.items = items;
        this.nextCursor = nextCursor;
        this.currentUser = currentUser;
    }

    @NonNull
    public List<SnsTopFansLeaderboardViewer> getItems() {
        return items;
    }

    @Nullable
    public String getNextCursor() {
        return nextCursor;
    }

    @Nullable
    public SnsTopFansLeaderboardViewer getCurrentUser() {
        return currentUser;
    }
}
