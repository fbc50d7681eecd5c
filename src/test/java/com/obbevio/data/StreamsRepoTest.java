/*
 * Checks two paths of StreamsRepo. One is the following-streams request built by the app's own API
 * client and sent to a local MockWebServer. The other reads a stored stream back from a cursor
 * row. Setup starts the server, signs in user 42 through the auth_storage preferences and points
 * the release API module at the server through a system property, all before the API client is
 * taken from the application component. Teardown clears that property and stops the server.
 */
package com.obbevio.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.MatrixCursor;

import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.StreamerApi;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.provider.ContractFacade;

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
public class StreamsRepoTest {
    private final MockWebServer server = new MockWebServer();

    private StreamsRepo repo;

    @Before
    public void setUp() throws IOException {
        server.start();
        // User 42 is signed in; the app's API client, from its own graph, is on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
                .edit().putString("user_id", "42").commit();
        // The property is set before the provider is asked for the API below, so that call sees
        // the server's URL.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StreamerApi streamerApi = ((DaggerApplicationComponentRelease) TaggedApplication.appComponent()).streamerApiProvider.get();
        ContractFacade contract = new ContractFacade(
                RuntimeEnvironment.getApplication().getContentResolver(), "42");
        repo = new StreamsRepo("42", contract, null, streamerApi, "device-1", null, null);
    }

    @After
    public void tearDown() throws IOException {
        // Clearing the property keeps this server's address from reaching other tests that build
        // the graph.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void followingStreamsAsksForALivePageOfFollowedBroadcasters() throws InterruptedException {
        // One queued reply: an empty page with next cursor c2 and a total count of 3, which the
        // assert reads back.
        server.enqueue(new MockResponse().setBody("{\"items\":[],\"nextCursor\":\"c2\",\"totalCount\":3}"));

        // toBlocking().first() waits for the first emission, so the request has been sent before
        // takeRequest below.
        assertEquals(3, repo.followingStreams("c1").toBlocking().first().totalCount());

        RecordedRequest request = server.takeRequest();
        // The path holds cursor c1 from the call, a page size of 20, newest first, and live
        // streams of followed users in all countries.
        assertEquals("/streams/search?cursor=c1&count=20&sort=new&status=live&users=following&country=all",
                request.getPath());
    }

    @Test
    public void aStoredStreamReadsBackItsOwnEndTime() {
        // A stream row with start time 100 and end time 200.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "url", "status", "start_time", "end_time"});
        cursor.addRow(new Object[]{"s1", "rtmp://stream", "live", 100L, 200L});
        cursor.moveToFirst();

        // fromCursor returns a builder, and a broadcaster is set on it before build.
        Stream stream = StreamsRepo.fromCursor(cursor).broadcaster(new User()).build();

        assertEquals(100L, stream.startTime());
        // endTime is compared as a boxed Long, not a primitive.
        assertEquals(Long.valueOf(200L), stream.endTime());
    }
}
