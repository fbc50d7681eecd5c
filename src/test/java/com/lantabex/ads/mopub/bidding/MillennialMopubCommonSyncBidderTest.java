package com.lantabex.ads.mopub.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lantabex.ads.AdType;
import com.lantabex.ads.mopub.MopubKeyword;
import com.millennialmedia.BidRequestErrorStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

public class MillennialMopubCommonSyncBidderTest {

    /**
     * One entry per listener call, in call order; index i of this list and of extras comes from
     * the same call.
     */
    private final List<List<MopubKeyword>> keywords = new ArrayList<>();
    private final List<Pair<String, ?>> extras = new ArrayList<>();

    private MillennialMopubCommonSyncBidder.RequestCallback callback() {
        // Ad unit "unit-1" and waterfall request id 7; the listener appends both of its arguments.
        return new MillennialMopubCommonSyncBidder.RequestCallback("unit-1", 7, AdType.Banner,
                (bidKeywords, localExtras) -> {
                    keywords.add(bidKeywords);
                    extras.add(localExtras);
                });
    }

    @Test
    public void millennialInTheConfigGivesItsBannerAndMrecBidders() {
        // A 500 ms value plus a Millennial entry with app and ad unit ids; every other bidder slot
        // is null.
        MopubBiddingConfig.Sync sync = new MopubBiddingConfig.Sync(500L, null, null, null,
                new MopubBiddingConfig.Sync.Millennial("app", "unit-1"), null, null);
        MopubBiddingConfig.Format format = new MopubBiddingConfig.Format(sync, null);

        // The same format is passed for both slots, which gives banner and mrec one Millennial
        // bidder each.
        MopubBidderMapping mapping = new MopubBidderMapping(new MopubBiddingConfig(format, format, null),
                new MopubBidderClasspaths());

        assertEquals(1, mapping.getBannerSyncBidders().size());
        assertTrue(mapping.getBannerSyncBidders().get(0) instanceof MillennialMopubBannerSyncBidder);
        assertEquals(1, mapping.getMrecSyncBidders().size());
        assertTrue(mapping.getMrecSyncBidders().get(0) instanceof MillennialMopubMrecSyncBidder);
    }

    @Test
    public void numericBidBecomesTheAdUnitsKeywordOnce() {
        MillennialMopubCommonSyncBidder.RequestCallback callback = callback();

        callback.onRequestSucceeded("1.25");
        // The second success is ignored: a callback reports only once.
        callback.onRequestSucceeded("2.50");

        assertEquals(1, keywords.size());
        // The bid string is used as it is ("1.25"), keyed by the callback's ad unit id.
        assertEquals(Collections.singletonList(new MopubKeyword("unit-1", "1.25")), keywords.get(0));
        assertEquals("millennialBid", extras.get(0).getFirst());
        MillennialBid bid = (MillennialBid) extras.get(0).getSecond();
        // The extra is a pair named "millennialBid" that carries the waterfall request id given to
        // the callback.
        assertEquals(7, bid.getWaterfallRequestId());
    }

    @Test
    public void emptyOrInvalidBidGivesNoKeywords() {
        // Each call uses a new callback, so each reports once. An empty string, a non-numeric
        // string and a failed request each give an empty keyword list and a null extra.
        callback().onRequestSucceeded("");
        callback().onRequestSucceeded("abc");
        callback().onRequestFailed(new BidRequestErrorStatus(5, "no bid"));

        assertEquals(3, keywords.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(keywords.get(i).isEmpty());
            assertNull(extras.get(i));
        }
    }

    @Test
    public void invalidatedRequestReportsNothing() {
        MillennialMopubCommonSyncBidder.RequestCallback callback = callback();
        // After invalidate, neither outcome reaches the listener, and a null error status is
        // accepted.
        callback.invalidate();

        callback.onRequestSucceeded("1.25");
        callback.onRequestFailed(null);

        assertTrue(keywords.isEmpty());
    }
}
