package com.lantabex.ads.mopub.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lantabex.ads.AdType;
import com.lantabex.ads.mopub.MopubKeyword;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MopubBiddingManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the first Format, the banner one, is set; the second slot and the third argument are
     * null, so mrec has no bidders.
     */
    private final MopubBiddingConfig config = new MopubBiddingConfig(
            new MopubBiddingConfig.Format(
                    new MopubBiddingConfig.Sync(100L, null, new MopubBiddingConfig.Sync.Criteo("unit"),
                            null, null, null, null),
                    null),
            null, null);

    private MopubBiddingManager manager(MopubBidderClasspaths classpaths) {
        // The Handler is bound to the main looper, which Robolectric runs on the test thread.
        return new MopubBiddingManager(config, classpaths, new Handler(Looper.getMainLooper()), context);
    }

    @Test
    public void configuredBannerBidderIsMadeFromItsClass() {
        MopubBiddingManager manager = manager(new MopubBidderClasspaths());

        assertEquals(1, manager.getBannerSyncBidders().size());
        // Checked by simple name only, through the created object's class.
        assertEquals("CriteoMopubBannerSyncBidder", manager.getBannerSyncBidders().get(0).getClass().getSimpleName());
        assertTrue(manager.getMrecSyncBidders().isEmpty());
    }

    @Test
    public void bidderWhoseClassIsMissingIsLeftOut() {
        // With a package where no bidder class exists, the lookup fails and the bidder is dropped;
        // nothing is thrown.
        MopubBiddingManager manager = manager(new MopubBidderClasspaths("com.example.none"));

        assertTrue(manager.getBannerSyncBidders().isEmpty());
    }

    @Test
    public void withoutConsentNoBidIsAttached() {
        MoPubView view = new MoPubView(context);
        List<List<MopubKeyword>> attached = new ArrayList<>();

        // 4 is the waterfall request id. The callback still runs once, with an empty list, when
        // nothing is attached.
        manager(new MopubBidderClasspaths()).attachBids(view, AdType.Banner, 4,
                (keywords, waterfallRequestId) -> attached.add(keywords));

        assertEquals(1, attached.size());
        assertTrue(attached.get(0).isEmpty());
        assertNull(view.getKeywords());
    }
}
