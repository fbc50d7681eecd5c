/*
 * Fans each BroadcastTracker call out to a fixed list of trackers, one after another on the
 * caller's thread. The arguments go to every tracker unchanged, and the same objects are shared
 * among them. With an empty collection every call does nothing, and onChatMessageSent still
 * returns the composite. A tracker that throws ends the loop, so trackers after it miss that call
 * and the exception reaches the caller.
 */
package io.wondrous.sns.tracker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.wondrous.sns.data.model.CurrentUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.tracking.BroadcastTracker;

/**
 * {@link BroadcastTracker} which passes every call on to each of its trackers, in the order
 * the collection gave them.
 */
public class CompositeBroadcastTracker implements BroadcastTracker {

    /**
     * A private copy taken at construction, so later changes to the passed collection don't change
     * who receives calls.
     */
    private final List<BroadcastTracker> mTrackers;

    public CompositeBroadcastTracker(@NonNull Collection<BroadcastTracker> trackers) {
        // The ArrayList copy constructor throws NullPointerException on a null collection, and it
        // keeps duplicates, so a tracker listed twice gets every call twice.
        mTrackers = new ArrayList<>(trackers);
    }

    @Override
    public void markBroadcastStartFromSource(@Nullable String source) {
        // Each loop below runs in list order. A tracker that throws stops the loop there, so later
        // trackers miss that one call.
        for (BroadcastTracker tracker : mTrackers) {
            tracker.markBroadcastStartFromSource(source);
        }
    }

    @Override
    public void markBroadcastStartJoinedChannel() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.markBroadcastStartJoinedChannel();
        }
    }

    @Override
    public void onBroadcastStartError(@NonNull Throwable throwable) {
        // The same Throwable instance reaches each tracker.
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastStartError(throwable);
        }
    }

    @Override
    public void onBroadcastViewFromSource(@Nullable String source) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastViewFromSource(source);
        }
    }

    @Override
    public void markBroadcastViewBroadcastRetrieved() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.markBroadcastViewBroadcastRetrieved();
        }
    }

    @Override
    public void markBroadcastViewJoinedChannel() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.markBroadcastViewJoinedChannel();
        }
    }

    /**
     * Both onBroadcastViewError overloads are forwarded separately, so each tracker sees the form,
     * either string or throwable, that the caller used.
     */
    @Override
    public void onBroadcastViewError(@NonNull String reason) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastViewError(reason);
        }
    }

    @Override
    public void onBroadcastViewError(@NonNull Throwable throwable) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastViewError(throwable);
        }
    }

    @Override
    public void markBroadcastViewLoaded(@NonNull SnsVideo video, @NonNull CurrentUser viewer) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.markBroadcastViewLoaded(video, viewer);
        }
    }

    @Override
    public void onBroadcastEndedForBroadcaster(long broadcastMillis) {
        // broadcastMillis is passed through as the caller measured it; the composite does no
        // timing of its own.
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastEndedForBroadcaster(broadcastMillis);
        }
    }

    @Override
    public void onBroadcastSharedByViewer(@NonNull SnsVideo video, @NonNull CurrentUser viewer) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastSharedByViewer(video, viewer);
        }
    }

    @Override
    public void onGuestBroadcastStarted(@NonNull String guestBroadcastId, @NonNull SnsVideo video, @NonNull CurrentUser guest) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onGuestBroadcastStarted(guestBroadcastId, video, guest);
        }
    }

    @Override
    public void onBroadcastEndedForViewer() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcastEndedForViewer();
        }
    }

    @Override
    public void onBroadcasterHeartbeat() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBroadcasterHeartbeat();
        }
    }

    @Override
    public void onViewerHeartbeat() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onViewerHeartbeat();
        }
    }

    @Override
    public void onGuestBroadcastHeartbeat() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onGuestBroadcastHeartbeat();
        }
    }

    @Override
    public void onGuestBroadcastEnded() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onGuestBroadcastEnded();
        }
    }

    @Override
    public BroadcastTracker onChatMessageSent(@NonNull SnsVideo video, @NonNull String message) {
        // Whatever each tracker returns is dropped.
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onChatMessageSent(video, message);
        }
        // Returns the composite rather than any inner tracker, so a chained call still reaches
        // every tracker.
        return this;
    }

    @Override
    public void onGiftSent() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onGiftSent();
        }
    }

    @Override
    public void onDiamondsReceived() {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onDiamondsReceived();
        }
    }

    @Override
    public void onViewerFollowedMember(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onViewerFollowedMember(source, member, video);
        }
    }

    @Override
    public void trackFollow(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.trackFollow(source, member, video);
        }
    }

    @Override
    public void onBouncerAdded(@NonNull SnsUserDetails user) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBouncerAdded(user);
        }
    }

    @Override
    public void onBouncerRemoved(@NonNull SnsUserDetails user) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBouncerRemoved(user);
        }
    }

    @Override
    public void onBouncerKickedUser(@NonNull SnsUserDetails user) {
        for (BroadcastTracker tracker : mTrackers) {
            tracker.onBouncerKickedUser(user);
        }
    }

    @Override
    public void flushEvents() {
        // Each tracker is flushed in turn, in list order.
        for (BroadcastTracker tracker : mTrackers) {
            tracker.flushEvents();
        }
    }
}
