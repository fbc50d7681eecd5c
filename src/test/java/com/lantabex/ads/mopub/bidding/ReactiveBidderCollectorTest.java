package com.lantabex.ads.mopub.bidding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.lantabex.ads.mopub.MopubKeyword;
import com.lantabex.ads.plugin.PluginsRegistry;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactiveBidderCollectorTest {

    private static ReactiveBiddingAdPlugin plugin(MopubKeyword... keywords) {
        // Each nested lambda stands for one level of the plugin's factory chain; the innermost one
        // returns a Single of the given keywords, whatever config it gets.
        return () -> config -> () -> Single.just(Arrays.asList(keywords));
    }

    @Test
    public void keywordsOfEveryMountedBiddingPluginAreCombined() {
        // A fresh registry, not the singleton, so no other mounted plugin adds keywords.
        PluginsRegistry registry = new PluginsRegistry();
        registry.mountPlugin(plugin(new MopubKeyword("a", "1")));
        registry.mountPlugin(plugin(new MopubKeyword("b", "2"), new MopubKeyword("c", "3")));

        List<MopubKeyword> bids = new ReactiveBidderCollector(registry).collectAllBids(new Bundle()).blockingGet();

        assertEquals(new HashSet<>(Arrays.asList(new MopubKeyword("a", "1"), new MopubKeyword("b", "2"),
                new MopubKeyword("c", "3"))), new HashSet<>(bids));
    }

    @Test
    public void noBiddingPluginGivesNoKeywords() {
        // With nothing mounted, the Single still succeeds, with an empty list rather than an
        // error.
        List<MopubKeyword> bids = new ReactiveBidderCollector(new PluginsRegistry()).collectAllBids(new Bundle()).blockingGet();

        assertTrue(bids.isEmpty());
        assertEquals(Collections.emptyList(), bids);
    }
}
