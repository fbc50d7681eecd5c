/*
 * Read-only contract for a broadcast video: active state, optional description and end reason,
 * dates, and viewer, follower, like and diamond counters. Diamond totals are long and the other
 * counts are int. It also exposes optional social network and user details.
 */
package io.wondrous.sns.data.model;

import androidx.annotation.Nullable;

import io.reactivex.Single;

import java.util.Date;

public interface SnsVideo {
    boolean isActive();

    @Nullable
    String getStreamDescription();

    String getObjectId();

    int getTotalViewers();

    @Nullable
    Date getCreatedAt();

    Date getUpdatedAt();

    int getTotalFollowers();

    int getTotalLikes();

    long getTotalDiamonds();

    int getBroadcasterLifetimeFollowers();

    long getBroadcasterLiftimeDiamonds();

    @Nullable
    SnsSocialNetwork getSocialNetwork();

    boolean isDataAvailable();

    @Nullable
    SnsUserDetails getUserDetails();

    @Nullable
    String getEndedReason();

    @Deprecated
    Single<SnsVideo> fetchIfNeededFromDisk();
}
