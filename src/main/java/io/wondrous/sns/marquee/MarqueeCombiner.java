/*
 * Builds a navigation event that opens a live broadcast from a marquee tile. It acts as the
 * four-argument combiner that RxJava calls with a tile and three feature flags. The mode fixed at
 * construction picks both the owner type and the inputs: mode 0 takes one VideoItem from a
 * MarqueeViewModel2, and any other mode takes a list plus a selected index from a
 * MarqueeViewModel. In both branches the flags pick a source tag and a view-tracking event is
 * built for the chosen broadcast. The result also carries the owner's current cursor and filters.
 */
package io.wondrous.sns.marquee;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Function4;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastInListParams;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcast;
import io.wondrous.sns.data.events.model.SnsEventLiveViewBroadcastBody;
import io.wondrous.sns.data.model.LiveDataEvent;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.tracking.BroadcastViewSourceTrackingKt;

import java.util.ArrayList;
import java.util.List;

public final class MarqueeCombiner implements Function4 {
    /**
     * Selects the branch in apply: 0 for the single-tile path, any other value for the list path.
     * It also fixes which ViewModel type owner must be, because each branch casts it.
     */
    public final int mode;
    public final ViewModel owner;

    public MarqueeCombiner(ViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o, Object o2, Object o3, Object o4) {
        int mode = this.mode;
        ViewModel owner = this.owner;
        switch (mode) {
            case 0: {
                MarqueeViewModel2 marqueeViewModel2 = (MarqueeViewModel2) owner;
                VideoItem videoItem = (VideoItem) o;
                Boolean isNextDateEnabled = (Boolean) o2;
                Boolean isBlindDateEnabled = (Boolean) o3;
                Boolean isNextGuestEnabled = (Boolean) o4;
                String source;
                // The checks run in a fixed priority: blind date, then next date, then next guest.
                // A flag counts only when the matching metadata bit is also set. A tile that is
                // both a blind-date and a next-date game, with all flags on, gets
                // "chat_marquee_bd"; with every flag off it falls back to "chatMarquee".
                if (isBlindDateEnabled && videoItem.metadata.isBlindDateModeActivated) {
                    source = "chat_marquee_bd";
                } else if (isNextDateEnabled && videoItem.metadata.isNextDateGame) {
                    source = "chatMarqueeND";
                } else if (isNextGuestEnabled && videoItem.metadata.isNextGuest) {
                    source = "chat_marquee_ng";
                } else {
                    source = "chatMarquee";
                }
                SnsEventLiveViewBroadcastBody.BroadcastInfo broadcastInfo = new SnsEventLiveViewBroadcastBody.BroadcastInfo(videoItem.video.getObjectId());
                // The detailed tracking source is always built with the plain chat-marquee tag and
                // with no card type or derivative, whichever source string was picked above.
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo detailedSourceInfo = BroadcastViewSourceTrackingKt.createBroadcastDetailedSourceInfo(videoItem, "chatMarquee", SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE.getCardTypeName(), SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.getDerivativeName());
                SnsEventLiveViewBroadcast snsEventLiveViewBroadcast = new SnsEventLiveViewBroadcast(broadcastInfo, detailedSourceInfo);
                // The cursor and filter values are read at the moment the tap is combined, so they
                // reflect the most recent page load and filter change.
                return new LiveDataEvent<>(
                        new ViewLiveBroadcastParams(videoItem.video.getObjectId(),
                                source,
                                marqueeViewModel2.cursor,
                                marqueeViewModel2.filters.getValue(),
                                snsEventLiveViewBroadcast,
                                Bundle.EMPTY)
                );
            }
            default: {
                MarqueeViewModel marquees = (MarqueeViewModel) owner;
                Pair<List<VideoItem>, Integer> pair = (Pair<List<VideoItem>, Integer>) o;
                Boolean isNextDateEnabled = (Boolean) o2;
                Boolean isBlindDateEnabled = (Boolean) o3;
                Boolean isNextGuestEnabled = (Boolean) o4;

                List<VideoItem> videos = pair.first;
                // A negative selected index is clamped to 0, so a pair of (list, -1) opens the
                // first tile. The list must be non-empty and the index below its size, or get
                // throws.
                int index = pair.second >= 0 ? pair.second : 0;

                VideoMetadata videoItemMetadata = videos.get(index).metadata;
                String source;
                // Same priority as the single-tile branch, but with the nearby-marquee tags.
                if (isBlindDateEnabled && videoItemMetadata.isBlindDateModeActivated) {
                    source = "nearby_marquee_bd";
                } else if (isNextDateEnabled && videoItemMetadata.isNextDateGame) {
                    source = "nearbyMarqueeND";
                } else if (isNextGuestEnabled && videoItemMetadata.isNextGuest) {
                    source = "nearby_marquee_ng";
                } else {
                    source = "nearbyMarquee";
                }
                // Ids are collected in list order, so index still points at the selected tile
                // inside broadcastIds.
                List<String> broadcastIds = new ArrayList<>();
                for (VideoItem videoItem : videos) {
                    broadcastIds.add(videoItem.video.getObjectId());
                }
                VideoItem videoItem2 = videos.get(index);
                SnsEventLiveViewBroadcastBody.BroadcastInfo broadcastInfo2 = new SnsEventLiveViewBroadcastBody.BroadcastInfo(videoItem2.video.getObjectId());
                SnsEventLiveViewBroadcastBody.DetailedSourceInfo detailedSourceInfo2 = BroadcastViewSourceTrackingKt.createBroadcastDetailedSourceInfo(videoItem2, "nearbyMarquee", SnsEventLiveViewBroadcastBody.DetailedSourceInfo.CardType.NONE.getCardTypeName(), SnsEventLiveViewBroadcastBody.DetailedSourceInfo.Derivative.NONE.getDerivativeName());
                SnsEventLiveViewBroadcast snsEventLiveViewBroadcast2 = new SnsEventLiveViewBroadcast(broadcastInfo2, detailedSourceInfo2);
                return new LiveDataEvent<>(new ViewLiveBroadcastInListParams(
                                broadcastIds,
                                index,
                                source,
                                marquees.cursor,
                                marquees.filtersLiveData.getValue(),
                                snsEventLiveViewBroadcast2,
                                Bundle.EMPTY)
                );
            }
        }
    }
}
