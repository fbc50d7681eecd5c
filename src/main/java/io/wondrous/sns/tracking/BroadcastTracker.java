package io.wondrous.sns.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.CurrentUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;

/**
 * Tracks what happens in a live broadcast: starting and viewing it, heartbeats, guests, chat,
 * gifts, follows and bouncers. The mark methods time the steps of starting or opening a
 * broadcast; flushEvents sends what is pending.
 */
public interface BroadcastTracker {

    void markBroadcastStartFromSource(@Nullable String source);

    void markBroadcastStartJoinedChannel();

    void onBroadcastStartError(@NonNull Throwable throwable);

    void onBroadcastViewFromSource(@Nullable String source);

    void markBroadcastViewBroadcastRetrieved();

    void markBroadcastViewJoinedChannel();

    /** The viewer's broadcast has loaded and shows. */
    void markBroadcastViewLoaded(@NonNull SnsVideo video, @NonNull CurrentUser viewer);

    void onBroadcastViewError(@NonNull String reason);

    void onBroadcastViewError(@NonNull Throwable throwable);

    void onBroadcastEndedForViewer();

    /** The broadcaster's stream ended after broadcastMillis. */
    void onBroadcastEndedForBroadcaster(long broadcastMillis);

    void onBroadcastSharedByViewer(@NonNull SnsVideo video, @NonNull CurrentUser viewer);

    void onBroadcasterHeartbeat();

    void onViewerHeartbeat();

    void onGuestBroadcastHeartbeat();

    void onGuestBroadcastStarted(@NonNull String guestBroadcastId, @NonNull SnsVideo video, @NonNull CurrentUser guest);

    void onGuestBroadcastEnded();

    BroadcastTracker onChatMessageSent(@NonNull SnsVideo video, @NonNull String message);

    void onGiftSent();

    void onDiamondsReceived();

    void onViewerFollowedMember(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video);

    void trackFollow(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video);

    void onBouncerAdded(@NonNull SnsUserDetails user);

    void onBouncerRemoved(@NonNull SnsUserDetails user);

    void onBouncerKickedUser(@NonNull SnsUserDetails user);

    void flushEvents();
}
