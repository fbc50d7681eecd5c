/*
 * Serves two answers from the ads API on a mock server, gdpr true and then gdpr false, and checks
 * what the GDPR policy producer emits for each. Consent lookups never emit, yet the first call
 * still gives one value, while the second completes with none. The recorded request path shows the
 * query built from the client's constructor arguments.
 */
package com.lantabex.ads.data.privacy;

import static org.junit.Assert.assertEquals;

import com.lantabex.ads.api.TmgAdsApiClient;
import com.lantabex.ads.privacy.GdprPolicyProducer;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class TmgApplicabilityRepositoryTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws IOException {
        // Shuts the mock server down after each test.
        server.shutdown();
    }

    @Test
    public void gdprPolicyFollowsTheAdsApiAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"gdpr\":true}"));
        server.enqueue(new MockResponse().setBody("{\"gdpr\":false}"));
        TmgAdsApiClient api = new TmgAdsApiClient(server.url("/").toString(), "app", 7, "com.example", "release",
                builder -> builder);
        GdprPolicyProducer producer = new GdprPolicyProducer(new TmgApplicabilityRepository(api),
                vendorId -> Observable.never());

        producer.getPolicy(3).test().await().assertValueCount(1);
        // The second call gets no value, which shows it read the second answer, gdpr false,
        // instead of reusing the first.
        producer.getPolicy(3).test().await().assertNoValues().assertComplete();
        // takeRequest gives the first recorded request. Its app, version, package and build values
        // are the "app", 7, "com.example" and "release" passed to the client.
        assertEquals("/ads/privacy/applicability?app=app&version=7&package=com.example&build=release",
                server.takeRequest().getPath());
    }
}
