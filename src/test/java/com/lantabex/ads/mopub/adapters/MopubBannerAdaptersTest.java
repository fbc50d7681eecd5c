package com.lantabex.ads.mopub.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import com.lantabex.ads.mopub.MopubKeyword;
import com.lantabex.ads.mopub.bidding.AmazonBid;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MopubBannerAdaptersTest {

    final List<Object> events = new ArrayList<>();

    final CustomEventBanner.CustomEventBannerListener listener = new CustomEventBanner.CustomEventBannerListener() {
        @Override
        public void onBannerLoaded(View bannerView) {
            events.add(bannerView);
        }

        @Override
        public void onBannerFailed(MoPubErrorCode errorCode) {
            events.add(errorCode);
        }

        @Override
        public void onBannerClicked() {
        }

        @Override
        public void onBannerExpanded() {
        }

        @Override
        public void onBannerCollapsed() {
        }

        @Override
        public void onLeaveApplication() {
        }
    };

    @Test
    public void bidIsShownAndNoBidFails() {
        AmazonMopubBanner banner = new AmazonMopubBanner();
        banner.loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), new HashMap<>());
        assertEquals(MoPubErrorCode.INTERNAL_ERROR, events.get(0));

        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("amazonBid", new AmazonBid(Collections.singletonList(new MopubKeyword("amzn_b", "bid1"))));
        Map<String, String> serverExtras = new HashMap<>();
        banner.loadBanner(RuntimeEnvironment.getApplication(), listener, localExtras, serverExtras);

        assertTrue(events.get(1) instanceof WebView);
        assertTrue(serverExtras.get("html-response-body").contains("amzn_b=bid1"));
    }

    @Test
    public void verizonBannerWithoutAppKeyIsAConfigurationError() {
        Map<String, String> serverExtras = new HashMap<>();
        serverExtras.put("adUnitId", "unit");

        new VerizonMopubBanner().loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), serverExtras);

        assertEquals(Collections.singletonList(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR), events);
    }
}
