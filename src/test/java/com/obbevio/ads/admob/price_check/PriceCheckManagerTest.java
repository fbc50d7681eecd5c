/*
 * Checks that the price-check manager wraps a request factory in its decorator only when the
 * experiment reads "1", and returns the factory untouched when it reads "0". Experiment values
 * come from a stub ExperimentsManager that gives the same value for every experiment. The profile
 * repository stub never yields a profile.
 */
package com.obbevio.ads.admob.price_check;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.obbevio.ads.admob.DfpRequestFactory;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.Experiment;
import com.obbevio.experiments.ExperimentsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class PriceCheckManagerTest {

    @Test
    public void requestsGoThroughPriceCheckOnlyWhileTheExperimentIsOn() {
        // A factory that does nothing; only its identity matters, because the assertions compare
        // it by reference.
        DfpRequestFactory plain = new DfpRequestFactory() {
            @Override
            public PublisherAdRequest.Builder create() {
                return null;
            }

            @Override
            public void loadAd(PublisherAdView view) {
            }

            @Override
            public void loadAd(Context context, PublisherInterstitialAd ad) {
            }
        };
        ProfileRepository noProfile = new ProfileRepository(null, null, null) {
            @Override
            public Observable<Profile> getForId(String userId) {
                return Observable.empty();
            }
        };

        PriceCheckManager off = new PriceCheckManager(null, "1", null, experiments("0"), noProfile);
        PriceCheckManager on = new PriceCheckManager(null, "1", null, experiments("1"), noProfile);

        assertSame(plain, off.decorate(plain));
        DfpRequestFactory decorated = on.decorate(plain);
        assertTrue(decorated instanceof PriceCheckDfpRequestFactoryDecorator);
        // The decorator holds the very factory that was passed in as its delegate.
        assertSame(plain, ((PriceCheckDfpRequestFactoryDecorator) decorated).delegate);
    }

    /**
     * Returns the given value for any experiment it is asked about.
     */
    private static ExperimentsManager experiments(String value) {
        return new ExperimentsManager(null, null, null) {
            @Override
            public String getValue(Experiment<?> experiment) {
                return value;
            }
        };
    }
}
