package io.wondrous.sns.feed2;

import com.selvetor.sns.features.SnsFeature;
import com.selvetor.sns.features.SnsFeatures;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function3;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.config.LiveConfig;
import io.wondrous.sns.data.model.feed.LiveFeedTab;

/**
 * Builds the live feed's tabs: the config's tab order, less the following tab and the following
 * marquee when their flags are off, and less next date when the app has not switched it on.
 */
public final class LiveFeedTabsCombiner implements Function3 {

    public final SnsFeatures features;

    public final SnsAppSpecifics appSpecifics;

    public LiveFeedTabsCombiner(SnsFeatures features, SnsAppSpecifics appSpecifics) {
        this.features = features;
        this.appSpecifics = appSpecifics;
    }

    @Override
    public final Object apply(Object config, Object followingVisible, Object marqueeVisible) {
        List<LiveFeedTab> tabs = new ArrayList<>(((LiveConfig) config).getFeedTabOrder());
        if (!Boolean.TRUE.equals(followingVisible)) {
            tabs.remove(LiveFeedTab.FOLLOWING);
        }
        if (!Boolean.TRUE.equals(marqueeVisible)) {
            tabs.remove(LiveFeedTab.FOLLOWING_MARQUEE);
        }
        if (!features.isActive(SnsFeature.NEXT_DATE)) {
            tabs.remove(LiveFeedTab.NEXT_DATE);
        }
        return tabs;
    }
}
