/*
 * Checks the gold-to-credits conversion against a local MockWebServer, using the StoreApi client
 * from the app's own release component graph. setUp starts the server, stores the signed-in user
 * and points the API server property at the server before the client is fetched. tearDown clears
 * the property and stops the server. The test enqueues one JSON answer, runs the use case
 * synchronously with blockingGet, and inspects the single recorded request.
 */
package com.obbevio.store.gold.convert;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.StoreApi;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.store.gold.convert.usecase.ConvertGoldToCreditsUseCase_Factory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class ConvertGoldToCreditsUseCaseTest {
    private final MockWebServer server = new MockWebServer();

    private StoreApi storeApi;

    @Before
    public void setUp() throws IOException {
        server.start();
        // User 42 is signed in; the app's store API client, from its own graph, is on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
                .edit().putString("user_id", "42").commit();
        // Set ahead of fetching the client on the next line, so the client can pick up the
        // server's URL.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // Cast to the release component to reach its storeApiProvider field directly.
        storeApi = ((DaggerApplicationComponentRelease) TaggedApplication.appComponent()).storeApiProvider.get();
    }

    @After
    public void tearDown() throws IOException {
        // A system property outlives the test, so it is cleared before the next test runs.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void convertingGoldPostsTheAmountAndAnswersTheCreditsGiven() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"credits\":30}"));

        // 100 gold is posted, and the server's credits value of 30 is what convert emits.
        long credits = new ConvertGoldToCreditsUseCase_Factory(() -> storeApi).get().convert(100).blockingGet();

        assertEquals(30, credits);
        RecordedRequest request = server.takeRequest();
        assertEquals("/store/convertGoldToCredits", request.getPath());
        // The form-encoded body carries only the amount; the user id stored in setUp does not
        // appear in it.
        assertEquals("gold=100", request.getBody().readUtf8());
    }
}
