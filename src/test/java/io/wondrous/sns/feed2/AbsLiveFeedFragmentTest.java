package io.wondrous.sns.feed2;

import static org.junit.Assert.assertSame;

import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbsLiveFeedFragmentTest {

    private static LiveFeedItem card(String id, boolean active) {
        SnsVideo video = (SnsVideo) Proxy.newProxyInstance(SnsVideo.class.getClassLoader(), new Class<?>[]{SnsVideo.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isActive": return active;
                        case "getObjectId": return id;
                        case "equals": return proxy == args[0];
                        case "hashCode": return System.identityHashCode(proxy);
                        default: return null;
                    }
                });
        return new UserVideoFeedItem(video, new VideoMetadata.Builder(id).build());
    }

    @Test
    public void tappingACardWhoseBroadcastEndedSelectsThatCard() {
        LiveFeedTrendingFragment feed = new LiveFeedTrendingFragment();
        LiveFeedItem ended = card("b2", false);
        List<LiveFeedItem> snapshot = Arrays.asList(card("b1", true), ended, card("b3", true));

        // The lookup onFeedItemClicked makes for the tapped card
        List<LiveFeedItem> active = feed.getActiveLiveFeedItems(snapshot, ended);
        List<String> ids = new ArrayList<>();
        for (LiveFeedItem item : active) ids.add(feed.getVideo(item).getObjectId());

        assertSame(ended, feed.getSelectedLiveVideoItem(active, ids, "b2"));
    }
}
