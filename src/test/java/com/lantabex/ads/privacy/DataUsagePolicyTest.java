package com.lantabex.ads.privacy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantabex.ads.plugin.PluginsRegistry;

import org.junit.Test;

import io.reactivex.Observable;
import io.reactivex.Single;

public class DataUsagePolicyTest {

    @Test
    public void gdprUserWithoutConsentGetsNoPersonalizedAds() {
        PluginsRegistry registry = new PluginsRegistry();
        registry.mountPlugin(new GdprPolicyProducer(Single.just(true), vendorId -> Observable.just(PrivacyConsentState.NO_CONSENT)));

        // Asks for vendor id 7; the lambda answers NO_CONSENT for any id.
        DataUsagePolicy policy = DataUsagePolicyProducerKt.getDataUsage(registry).getPolicy(7).blockingGet();

        assertFalse(policy.getPersonalizedAdsAllowed().blockingGet());
    }

    @Test
    public void noPolicyWhereGdprDoesNotApply() {
        PluginsRegistry registry = new PluginsRegistry();
        registry.mountPlugin(new GdprPolicyProducer(Single.just(false), vendorId -> Observable.just(PrivacyConsentState.CONSENT)));

        // Where GDPR does not apply, the result completes empty even though the consent state is
        // CONSENT.
        assertTrue(DataUsagePolicyProducerKt.getDataUsage(registry).getPolicy(7).isEmpty().blockingGet());
    }
}
