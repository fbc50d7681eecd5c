package io.wondrous.sns.util;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;
import io.wondrous.sns.tracker.SnsTracker;

/**
 * Keeps the range of feed positions on screen and tracks each broadcast shown in it once, until
 * {@link #clear()} (a reload) lets them count again.
 */
public class ImpressionsManager {

    static final String EVENT_FEED_IMPRESSIONS = "live_feed_impressions";

    private final SnsTracker tracker;

    private final Set<String> trackedIds = new HashSet<>();

    private int first = -1;

    private int last = -1;

    public ImpressionsManager(SnsTracker tracker) {
        this.tracker = tracker;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setLast(int last) {
        this.last = last;
    }

    public void clear() {
        trackedIds.clear();
        first = -1;
        last = -1;
    }

    /**
     * Tracks the broadcasts in the visible range of {@code items} that were not tracked yet, in one
     * event with their ids and the tab they were seen in.
     */
    public void trackFeedImpressions(List<LiveFeedItem> items, @Nullable String tab) {
        if (items == null || first < 0 || last < first) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>();
        int end = Math.min(last, items.size() - 1);
        for (int i = first; i <= end; i++) {
            LiveFeedItem item = items.get(i);
            if (item instanceof UserVideoFeedItem) {
                String id = ((UserVideoFeedItem) item).getVideo().getObjectId();
                if (id != null && trackedIds.add(id)) {
                    ids.add(id);
                }
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("tab", tab);
        bundle.putStringArrayList("broadcastIds", ids);
        tracker.track(EVENT_FEED_IMPRESSIONS, bundle);
    }
}
