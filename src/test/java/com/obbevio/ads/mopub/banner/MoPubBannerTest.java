/*
 * Checks two things. First, the user ads module picks the MoPub banner factory when the partner
 * experiment reads "2". Second, a MoPub banner built with empty targeting ends up loaded after
 * requestAd, with the app version among its view's keywords. The activity, the bidding manager and
 * the targeting are fields built again for each test instance, and the bidding manager is given a
 * handler on the main looper.
 */
package com.obbevio.ads.mopub.banner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdSize;
import com.lantabex.ads.mopub.MopubKeyword;
import com.lantabex.ads.mopub.bidding.MopubBiddingConfig;
import com.lantabex.ads.mopub.bidding.MopubBiddingManager;
import com.lantabex.ads.mopub.bidding.MopubBidderClasspaths;
import com.mopub.mobileads.TmgMopubView;
import com.obbevio.activity.ActivityReference;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.AdBannerFactory;
import com.obbevio.ads.config.AppConfig;
import com.obbevio.ads.targeting.MoPubTargeting;
import com.obbevio.di.graph.user.module.UserAdsModule;
import com.obbevio.experiments.Experiment;
import com.obbevio.experiments.ExperimentsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MoPubBannerTest {

    /**
     * A set-up activity gives the banners and the bidding manager a live context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private final MopubBiddingManager bidding = new MopubBiddingManager(
            new MopubBiddingConfig(null, null, null), new MopubBidderClasspaths(),
            new Handler(Looper.getMainLooper()), activity);

    /**
     * Both keyword lists are empty, so the app version keyword checked below does not come from
     * targeting.
     */
    private final MoPubTargeting targeting = new MoPubTargeting() {
        @Override
        public List<Pair<String, Object>> getKeywordPairs() {
            return Collections.emptyList();
        }

        @Override
        public List<MopubKeyword> getKeywords() {
            return Collections.emptyList();
        }
    };

    @Test
    public void mopubPartnerGetsMopubBannersSentWithTheAppVersion() {
        // Always returns the test's activity, and set is ignored.
        ActivityReference reference = new ActivityReference() {
            @Override
            public Activity get() {
                return activity;
            }

            @Override
            public void set(Activity a) {
            }
        };
        // The experiment stub answers "2", and that value is expected to select the MoPub factory.
        AdBannerFactory factory = UserAdsModule.singleBannerMrecFactory(activity.getApplication(), reference,
                partner("2"), () -> null, null, bidding);
        assertTrue(factory instanceof MoPubBannerFactory);

        // A separate factory is built directly so that its banner's view can be cast to
        // TmgMopubView below; autoLoad is passed as true.
        AdBanner banner = new MoPubBannerFactory(activity, targeting, bidding)
                .createConfiguredBanner("unit", AdSize.BANNER, true);
        banner.requestAd();

        assertTrue(banner.isLoaded());
        TmgMopubView view = (TmgMopubView) banner.getView();
        assertTrue(view.getKeywords().contains("app_version:" + AppConfig.INSTANCE.getAppVersionName()));
    }

    /**
     * A stub that answers the given value for every experiment.
     */
    private static ExperimentsManager partner(String value) {
        return new ExperimentsManager(null, null, null) {
            @Override
            public String getValue(Experiment<?> experiment) {
                return value;
            }
        };
    }
}
