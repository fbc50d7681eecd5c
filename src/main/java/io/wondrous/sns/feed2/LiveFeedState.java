package io.wondrous.sns.feed2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.feed2.model.LiveFeedItem;

import java.util.List;

/**
 * A tapped feed card with the feed's live cards and broadcast ids around it, where it was opened
 * from and the view event to track: what the viewer is opened with once the join delay has passed.
 */
public final class LiveFeedState {

    @NonNull
    public final LiveFeedItem feedItem;

    public final List<LiveFeedItem> items;

    public final List<String> objectIds;

    public final String source;

    /** The feed tab the card was tapped in, for the impressions. */
    @Nullable
    public final String tab;

    @Nullable
    public final String transitionContext;

    /** The search filters the feed was loaded with. */
    @Nullable
    public final SnsSearchFilters tag;

    public final SnsEventLiveViewBroadcast broadcastEvent;

    /** The card's row (discover marquee position) in the feed, 0 outside discover rows. */
    public final int pageNumber;

    /** The card's position among the feed's live cards. */
    public final int pagePosition;

    public LiveFeedState(@NonNull LiveFeedItem feedItem,
                         List<LiveFeedItem> items,
                         List<String> objectIds,
                         String source,
                         @Nullable String tab,
                         @Nullable String transitionContext,
                         @Nullable SnsSearchFilters filters,
                         SnsEventLiveViewBroadcast broadcastEvent) {
        this.feedItem = feedItem;
        this.items = items;
        this.objectIds = objectIds;
        this.source = source;
        this.tab = tab;
        this.transitionContext = transitionContext;
        this.tag = filters;
        this.broadcastEvent = broadcastEvent;
        SnsEventLiveViewBroadcastBody.DetailedSourceInfo sourceInfo =
                broadcastEvent != null ? broadcastEvent.getDetailedSourceInfo() : null;
        Integer marqueePosition = sourceInfo != null ? sourceInfo.getMarqueePosition() : null;
        Integer gridPosition = sourceInfo != null ? sourceInfo.getGridPosition() : null;
        this.pageNumber = marqueePosition != null ? marqueePosition : 0;
        this.pagePosition = gridPosition != null ? gridPosition : items.indexOf(feedItem);
    }

    @NonNull
    public LiveFeedItem getFeedItem() {
        return feedItem;
    }
}
