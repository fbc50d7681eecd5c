/*
 * Maps each leaderboard time period to a menu title string resource and a short marker used when
 * logging. findByPeriod goes the other way, turning a data-layer period back into its slice.
 */
package io.wondrous.sns.leaderboard;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.SnsLeaderboardPeriod;

public enum LeaderboardSlice {

    TODAY(SnsLeaderboardPeriod.TODAY, R.string.sns_leaderboard_slice_today, "today"),
    THIS_WEEK(SnsLeaderboardPeriod.WEEK, R.string.sns_leaderboard_slice_this_week, "week"),
    ALL_TIME(SnsLeaderboardPeriod.TOTAL, R.string.sns_leaderboard_slice_all_time, "all"),
    NOW(SnsLeaderboardPeriod.NOW, R.string.sns_leaderboard_slice_now, "now");

    public final SnsLeaderboardPeriod mPeriod;
    @StringRes
    public final int mMenuTitle;
    /**
     * Short text sent as "new_slice" by the leaderboard tracker, e.g. THIS_WEEK sends "week".
     */
    public final String mLogsMarker;

    LeaderboardSlice(
        SnsLeaderboardPeriod period,
        @StringRes int menuTitle,
        String logsMarker
    ) {
        mPeriod = period;
        mMenuTitle = menuTitle;
        mLogsMarker = logsMarker;
    }

    /**
     * Scans the constants in declaration order and compares periods by reference, so WEEK gives
     * THIS_WEEK; returns null when no constant holds the given period.
     */
    @Nullable
    public static LeaderboardSlice findByPeriod(@Nullable SnsLeaderboardPeriod period) {
        for (LeaderboardSlice slice : values()) {
            if (slice.mPeriod == period) {
                return slice;
            }
        }
        return null;
    }
}
