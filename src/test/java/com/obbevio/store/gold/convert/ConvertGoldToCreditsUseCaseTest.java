package com.obbevio.store.gold.convert;

import static org.junit.Assert.assertEquals;

import com.obbevio.api.v1.StoreApi;
import com.obbevio.api.v1.auth.TaggedApiAuthManager;
import com.obbevio.api.v1.di.DaggerTaggedApiComponent;
import com.obbevio.api.v1.http.Endpoints;
import com.obbevio.api.v1.logger.TaggedApiLogger;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ConvertGoldToCreditsUseCaseTest {
    private final MockWebServer server = new MockWebServer();

    private StoreApi storeApi;

    @Before
    public void setUp() throws IOException {
        server.start();
        TaggedApiAuthManager auth = new TaggedApiAuthManager() {
            @Override
            public String getUserId() {
                return "42";
            }

            @Override
            public boolean isLoggedIn() {
                return true;
            }
        };
        storeApi = DaggerTaggedApiComponent.create(
                Endpoints.newFixedEndpoint(server.url("/").toString()), "app/1.0",
                cause -> cause, new TaggedApiLogger(), new OkHttpClient(), auth).storeApi();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void convertingGoldPostsTheAmountAndAnswersTheCreditsGiven() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"credits\":30}"));

        long credits = new ConvertGoldToCreditsUseCase_Factory(() -> storeApi).get().convert(100).blockingGet();

        assertEquals(30, credits);
        RecordedRequest request = server.takeRequest();
        assertEquals("/store/convertGoldToCredits", request.getPath());
        assertEquals("gold=100", request.getBody().readUtf8());
    }
}
