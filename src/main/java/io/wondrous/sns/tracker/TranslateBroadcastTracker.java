/*
 * Each call it translates builds a fresh Bundle and hands it to SnsTracker.track. Its one piece of
 * state, mViewStartTime, ties a viewed broadcast's start to its end. For a correct watched time,
 * onBroadcastViewFromSource has to run before onBroadcastEndedForViewer.
 */
package io.wondrous.sns.tracker;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.CurrentUser;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.tracking.BroadcastTracker;
import io.wondrous.sns.tracking.TrackingEvent;

/**
 * {@link BroadcastTracker} which turns the broadcast calls that have a {@link TrackingEvent} into
 * that event on the {@link SnsTracker}: a broadcast started or viewed from a source, diamonds
 * received, and the end of a viewed broadcast with the time it was watched. Calls without such an
 * event log nothing.
 */
public class TranslateBroadcastTracker implements BroadcastTracker {

    private final SnsTracker mTracker;

    /**
     * Set on the SystemClock.elapsedRealtime clock by onBroadcastViewFromSource. Until then it is
     * 0, so an end without a start reports the time since boot.
     */
    private long mViewStartTime;

    public TranslateBroadcastTracker(SnsTracker tracker) {
        mTracker = tracker;
    }

    private static Bundle source(@Nullable String source) {
        // A capacity of one fits its single entry. A null source is stored as a null value under
        // "source" and not left out.
        Bundle bundle = new Bundle(1);
        bundle.putString("source", source);
        return bundle;
    }

    @Override
    public void markBroadcastStartFromSource(@Nullable String source) {
        mTracker.track(TrackingEvent.BROADCAST_START_SOURCE, source(source));
    }

    @Override
    public void markBroadcastStartJoinedChannel() {
    }

    @Override
    public void onBroadcastStartError(@NonNull Throwable throwable) {
    }

    @Override
    public void onBroadcastViewFromSource(@Nullable String source) {
        // elapsedRealtime keeps counting through deep sleep and isn't shifted by wall-clock
        // changes. A second view before the end restarts the clock, so only the latest view is
        // timed.
        mViewStartTime = SystemClock.elapsedRealtime();
        mTracker.track(TrackingEvent.BROADCAST_VIEW_SOURCE, source(source));
    }

    @Override
    public void markBroadcastViewBroadcastRetrieved() {
    }

    @Override
    public void markBroadcastViewJoinedChannel() {
    }

    @Override
    public void onBroadcastViewError(@NonNull String reason) {
    }

    @Override
    public void onBroadcastViewError(@NonNull Throwable throwable) {
    }

    @Override
    public void onBroadcastEndedForViewer() {
        Bundle bundle = new Bundle(1);
        // The watched span is now minus start. For example, a view started at 10000 ms and ended
        // at 75000 ms logs 65000.
        bundle.putLong("broadcastMilliseconds", SystemClock.elapsedRealtime() - mViewStartTime);
        mTracker.track(TrackingEvent.LIVE_BROADCAST_ENDED_FOR_VIEWER, bundle);
    }

    @Override
    public void markBroadcastViewLoaded(@NonNull SnsVideo video, @NonNull CurrentUser viewer) {
    }

    @Override
    public void onBroadcastEndedForBroadcaster(long broadcastMillis) {
        Bundle bundle = new Bundle(1);
        // Unlike the viewer path, the duration comes from the caller and is logged unchanged.
        bundle.putLong("broadcastMilliseconds", broadcastMillis);
        mTracker.track(TrackingEvent.LIVE_BROADCAST_ENDED_FOR_BROADCASTER, bundle);
    }

    @Override
    public void onBroadcastSharedByViewer(@NonNull SnsVideo video, @NonNull CurrentUser viewer) {
    }

    @Override
    public void onGuestBroadcastStarted(@NonNull String guestBroadcastId, @NonNull SnsVideo video, @NonNull CurrentUser guest) {
    }

    @Override
    public void onBroadcasterHeartbeat() {
    }

    @Override
    public void onViewerHeartbeat() {
    }

    @Override
    public void onGuestBroadcastHeartbeat() {
    }

    @Override
    public void onGuestBroadcastEnded() {
    }

    @Override
    public BroadcastTracker onChatMessageSent(@NonNull SnsVideo video, @NonNull String message) {
        // Logs nothing and returns itself to fit the chaining signature.
        return this;
    }

    @Override
    public void onGiftSent() {
    }

    @Override
    public void onDiamondsReceived() {
        // The only event here sent without a Bundle of properties.
        mTracker.track(TrackingEvent.BROADCAST_DIAMONDS);
    }

    @Override
    public void onViewerFollowedMember(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video) {
    }

    @Override
    public void trackFollow(@NonNull String source, @NonNull SnsUserDetails member, @NonNull SnsVideo video) {
    }

    @Override
    public void onBouncerAdded(@NonNull SnsUserDetails user) {
    }

    @Override
    public void onBouncerRemoved(@NonNull SnsUserDetails user) {
    }

    @Override
    public void onBouncerKickedUser(@NonNull SnsUserDetails user) {
    }

    @Override
    public void flushEvents() {
    }
}
