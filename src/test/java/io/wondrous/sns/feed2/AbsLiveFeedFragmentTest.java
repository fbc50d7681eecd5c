/*
 * Tests two behaviours of the live feed fragments without adding them through a fragment
 * transaction. The first builds cards around proxied videos and checks that a tapped card whose
 * broadcast ended can still be selected from the active list. The second gives a next-date
 * fragment a host by reflection and a no-op image loader, binds the near-me marquee twice, and
 * checks that blind date stays enabled.
 */
package io.wondrous.sns.feed2;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.data.config.NextDateMarqueeConfig;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoMetadata;
import io.wondrous.sns.feed2.model.LiveFeedItem;
import io.wondrous.sns.feed2.model.UserVideoFeedItem;
import io.wondrous.sns.marquee.NearbyMarqueeAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbsLiveFeedFragmentTest {

    /**
     * Builds a feed card around a dynamic-proxy SnsVideo that answers only the active flag and the
     * object id. Its equals and hashCode go by identity, so each card's video equals only itself;
     * every other method returns null.
     */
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
        // The middle card has ended while its neighbours are live.
        List<LiveFeedItem> snapshot = Arrays.asList(card("b1", true), ended, card("b3", true));

        // The lookup onFeedItemClicked makes for the tapped card
        List<LiveFeedItem> active = feed.getActiveLiveFeedItems(snapshot, ended);
        List<String> ids = new ArrayList<>();
        for (LiveFeedItem item : active) ids.add(feed.getVideo(item).getObjectId());

        // The ended card must be in the list returned for the tapped card, because looking up "b2"
        // by id there must return that very instance.
        assertSame(ended, feed.getSelectedLiveVideoItem(active, ids, "b2"));
    }

    @Test
    public void theNearMeMarqueeKeepsBlindDateWhenItsDataIsPostedAgain() throws Exception {
        LiveFeedNextDateFragment feed = new LiveFeedNextDateFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment is never added through a manager, so its private mHost field is set
        // directly to a host whose onGetHost returns the activity.
        Field host = Fragment.class.getDeclaredField("mHost");
        host.setAccessible(true);
        host.set(feed, new FragmentHostCallback<Object>(activity, new Handler(Looper.getMainLooper()), 0) {
            @Override
            public Object onGetHost() {
                return activity;
            }
        });
        // A proxy image loader whose every call does nothing and returns null.
        feed.setImageLoader((SnsImageLoader) Proxy.newProxyInstance(SnsImageLoader.class.getClassLoader(),
                new Class<?>[]{SnsImageLoader.class}, (proxy, method, args) -> null));
        // A marquee config with blind date enabled, which the final assertion expects to find on
        // the adapter.
        NextDateMarqueeConfig blindDate = new NextDateMarqueeConfig(true, 3, 10, 110, 8, false, true, false, false, false);
        LiveFeedNextDateFragment.NextDateMarqueeHelper marquee = feed.getNextDateMarquee$obbevio_app();

        // Binding twice with the same empty list and config stands for the data being posted
        // again. The second bind must not drop the config's blind-date setting.
        marquee.bindNearMe(new ArrayList<>(), blindDate);
        marquee.bindNearMe(new ArrayList<>(), blindDate);

        assertTrue(((NearbyMarqueeAdapter) marquee.getMarqueeAdapter$obbevio_app()).config.blindDateEnabled);
    }
}
