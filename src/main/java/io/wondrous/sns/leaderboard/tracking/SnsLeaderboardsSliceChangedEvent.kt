/*
 * An SnsLeaderboardsTabEvent given "leaderboards_slice_changed", typed to itself.
 */
package io.wondrous.sns.leaderboard.tracking

class SnsLeaderboardsSliceChangedEvent : SnsLeaderboardsTabEvent<SnsLeaderboardsSliceChangedEvent>("leaderboards_slice_changed")
