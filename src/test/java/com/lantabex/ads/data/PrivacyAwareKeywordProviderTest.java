/*
 * Checks that the keyword provider handed to an ad vendor depends on that vendor's consent. With
 * the applicability single giving true, a vendor with consent gets the delegate itself, and one
 * without consent gets the no-op provider. The delegate's fixed maps only give it an identity for
 * assertSame to compare.
 */
package com.lantabex.ads.data;

import static org.junit.Assert.assertSame;

import com.lantabex.ads.privacy.GdprPolicyProducer;
import com.lantabex.ads.privacy.PrivacyConsentState;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

public class PrivacyAwareKeywordProviderTest {

    private final KeywordProvider delegate = new KeywordProvider() {
        @Override
        public Map<String, String> getKeywords() {
            return Collections.singletonMap("app", "1");
        }

        @Override
        public Map<String, String> getUserKeywords() {
            return Collections.singletonMap("age", "30");
        }
    };

    @Test
    public void vendorWithConsentGetsTheUsersKeywords() {
        PrivacyAwareKeywordProvider provider = new PrivacyAwareKeywordProvider(delegate,
                new GdprPolicyProducer(Single.just(true), vendorId -> Observable.just(PrivacyConsentState.CONSENT)));

        // assertSame checks that the very delegate instance is returned, not a copy. The consent
        // lambda ignores vendor id 7.
        assertSame(delegate, provider.getKeywordProvider(7).blockingGet());
    }

    @Test
    public void vendorWithoutConsentGetsNoKeywords() {
        PrivacyAwareKeywordProvider provider = new PrivacyAwareKeywordProvider(delegate,
                new GdprPolicyProducer(Single.just(true), vendorId -> Observable.just(PrivacyConsentState.NO_CONSENT)));

        // Without consent the shared no-op instance comes back in place of the delegate.
        assertSame(NoOpKeywordProvider.INSTANCE, provider.getKeywordProvider(7).blockingGet());
    }
}
