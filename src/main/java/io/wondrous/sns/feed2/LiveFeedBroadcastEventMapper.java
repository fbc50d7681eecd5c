/*
 * Turns a selected feed card's state plus three feature flags into a one-shot LiveDataEvent
 * carrying the navigation params for opening that broadcast. apply first reads the card's
 * VideoMetadata and may rewrite the screen source to a game-specific variant. It then rebuilds the
 * analytics event if the source changed and finally picks one of three params types. The owning
 * LiveFeedViewModelImpl supplies the last score that every result carries.
 */
package io.wondrous.sns.feed2;

import android.os.Bundle;

import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.broadcast.nav.ViewLiveDiscoverBroadcastParams;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.feed2.model.DiscoverUserVideoFeedItem;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.SuggestedUserVideoFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;

/**
 * Map {@code (LiveFeedState state, Boolean nextDateGameFlag, Boolean blindDateFlag, Boolean nextGuestFlag)}
 * to a {@link LiveDataEvent} wrapping the params for opening the selected broadcast.
 */
public final class LiveFeedBroadcastEventMapper implements io.reactivex.functions.Function4 {

    /**
     * Read only through getLastScore, whose value goes into every params object.
     */
    public final LiveFeedViewModelImpl viewModel;

    public LiveFeedBroadcastEventMapper(LiveFeedViewModelImpl viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object arg1, Object arg2, Object arg3, Object arg4) {
        LiveFeedState state = (LiveFeedState) arg1;
        Boolean nextDateFlag = (Boolean) arg2;
        Boolean blindDateFlag = (Boolean) arg3;
        Boolean nextGuestFlag = (Boolean) arg4;
        String source = state.source;
        LiveFeedItem feedItem = state.feedItem;
        VideoMetadata videoMetadata;
        // Only these three video card types are accepted; any other card makes apply throw, so the
        // later steps and objectIdOf always see one of them.
        if (feedItem instanceof SuggestedUserVideoFeedItem) {
            videoMetadata = ((SuggestedUserVideoFeedItem) feedItem).getMetadata();
        } else if (feedItem instanceof UserVideoFeedItem) {
            videoMetadata = ((UserVideoFeedItem) feedItem).getMetadata();
        } else if (feedItem instanceof DiscoverUserVideoFeedItem) {
            videoMetadata = ((DiscoverUserVideoFeedItem) feedItem).getMetadata();
        } else {
            throw new IllegalArgumentException("Unexpected FeedItemType" + feedItem.toString());
        }
        // Unboxing throws NullPointerException if an upstream stream emits a null flag.
        boolean blindDateEnabled = blindDateFlag;
        boolean nextDateEnabled = nextDateFlag;
        boolean nextGuestEnabled = nextGuestFlag;
        // The modes are checked in a fixed priority: blind date, then next date, then next guest,
        // and only the first that is both enabled and active on the broadcast rewrites the source.
        // For example, "nearby" with blind date enabled and active becomes "nearby_bd" even when
        // next date also applies. Sources missing from a switch, such as "discover", pass through
        // unchanged.
        if (blindDateEnabled && videoMetadata.isBlindDateModeActivated) {
            switch (source) {
                // "nd_hot" is rewritten only in blind-date mode; the next-date and next-guest
                // switches leave it as it is.
                case "nd_hot":
                    source = "bd_hot";
                    break;
                case "nearby":
                    source = "nearby_bd";
                    break;
                case "new":
                    source = "new_bd";
                    break;
                case "following":
                    source = "following_bd";
                    break;
                case "trending":
                    source = "trending_bd";
                    break;
            }
        } else if (nextDateEnabled && videoMetadata.isNextDateGame) {
            switch (source) {
                case "nearby":
                    source = "nearbyND";
                    break;
                case "new":
                    source = "newND";
                    break;
                case "following":
                    source = "followingND";
                    break;
                case "trending":
                    source = "trendingND";
                    break;
            }
        } else if (nextGuestEnabled && videoMetadata.isNextGuest) {
            switch (source) {
                case "nearby":
                    source = "nearby_ng";
                    break;
                case "new":
                    source = "new_ng";
                    break;
                case "following":
                    source = "following_ng";
                    break;
                case "trending":
                    source = "trending_ng";
                    break;
            }
        }
        SnsEventLiveViewBroadcast broadcastEvent = state.broadcastEvent;
        // A changed source must also reach analytics. The event is copied with a new
        // DetailedSourceInfo that keeps every other field, or with null info if the original had
        // none. An unchanged source keeps the original event object.
        if (!source.equals(state.source)) {
            SnsEventLiveViewBroadcastBody.DetailedSourceInfo detailedSourceInfo = broadcastEvent.getDetailedSourceInfo();
            SnsEventLiveViewBroadcastBody.DetailedSourceInfo updatedSourceInfo = detailedSourceInfo != null ? new SnsEventLiveViewBroadcastBody.DetailedSourceInfo(
                    source,
                    detailedSourceInfo.getCardType(),
                    detailedSourceInfo.getDerivative(),
                    detailedSourceInfo.isFavorite(),
                    detailedSourceInfo.getHasLivePreview(),
                    detailedSourceInfo.getBadge(),
                    detailedSourceInfo.getDecoration(),
                    detailedSourceInfo.getGridPosition(),
                    detailedSourceInfo.getMarqueePosition(),
                    detailedSourceInfo.getCategory(),
                    detailedSourceInfo.getTransitionContext(),
                    detailedSourceInfo.getModel(),
                    detailedSourceInfo.getScore(),
                    detailedSourceInfo.getGender(),
                    detailedSourceInfo.getViewId(),
                    detailedSourceInfo.getViewDurationInSeconds(),
                    detailedSourceInfo.getCorrelationInfo()
            ) : null;
            broadcastEvent = new SnsEventLiveViewBroadcast(broadcastEvent.getBroadcastInfo(), updatedSourceInfo);
        }
        // The card was already checked to be a video type, so the id comes from its video.
        final String objectId = objectIdOf(state.getFeedItem());
        // The index of this broadcast in the feed's id list, or -1 when absent; for example, ids
        // [a, b, c] with id b give 1.
        final int objectIdPosition = state.objectIds.indexOf(objectId);
        // A discover source is checked before list membership and gets params with the page number
        // and the position within the page.
        if (source.equals("discover")) {
            return new LiveDataEvent<>(new ViewLiveDiscoverBroadcastParams(
                    objectId,
                    source,
                    state.pageNumber,
                    state.pagePosition,
                    viewModel.getLastScore(),
                    state.tag,
                    broadcastEvent,
                    Bundle.EMPTY
            ));
        } else if (objectIdPosition >= 0) {
            // In-list params carry the whole id list together with the index of the chosen
            // broadcast in it.
            return new LiveDataEvent<>(new ViewLiveBroadcastInListParams(
                    state.objectIds,
                    objectIdPosition,
                    source,
                    viewModel.getLastScore(),
                    state.tag,
                    broadcastEvent,
                    Bundle.EMPTY
            ));
        } else {
            // Otherwise only the single broadcast id is passed, with no surrounding list.
            return new LiveDataEvent<>(new ViewLiveBroadcastParams(
                    objectId,
                    source,
                    viewModel.getLastScore(),
                    state.tag,
                    broadcastEvent,
                    Bundle.EMPTY
            ));
        }
    }

    /** The id of the broadcast a feed card shows, or null for a card without one. */
    private static String objectIdOf(LiveFeedItem item) {
        if (item instanceof UserVideoFeedItem) {
            return ((UserVideoFeedItem) item).getVideo().getObjectId();
        } else if (item instanceof SuggestedUserVideoFeedItem) {
            return ((SuggestedUserVideoFeedItem) item).getVideo().getObjectId();
        } else if (item instanceof DiscoverUserVideoFeedItem) {
            return ((DiscoverUserVideoFeedItem) item).getVideo().getObjectId();
        }
        return null;
    }
}
