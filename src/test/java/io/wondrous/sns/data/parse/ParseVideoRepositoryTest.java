/*
 * Runs ParseVideoRepository against a MockWebServer acting as the Parse server, with a TimedCache
 * on the real clock and a fixed social network string. One test loads a broadcast and checks that
 * a second look-up is served without a second request. The other reads a nearby-feed page and
 * checks its cursor, the feed data for each broadcast and the request sent.
 */
package io.wondrous.sns.data.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import bolts.Task;
import com.meetme.util.OptionalBoolean;
import com.meetme.util.time.SnsClock;
import io.wondrous.sns.api.parse.ParseClient;
import io.wondrous.sns.api.parse.ParseVideoApi;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage;
import io.wondrous.sns.data.parse.converters.ParseConverter;
import io.wondrous.sns.repo.TimedCache;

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
public class ParseVideoRepositoryTest {
    private final MockWebServer server = new MockWebServer();

    private ParseVideoRepository repository;

    @Before
    public void setUp() throws IOException {
        server.start();
        ParseClient client = new ParseClient(new OkHttpClient(), server.url("/1").toString(), "app-id",
                toWaitOn -> Task.forResult("session-1"));
        // The network string passed here must appear in feed request bodies, as the second test
        // asserts.
        repository = new ParseVideoRepository(new ParseConverter(client), new ParseVideoApi(client), "tagged",
                new TimedCache.Factory(new SnsClock()), new BroadcastMetricsStorage(), client);
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void aLoadedBroadcastIsKeptForTheNextLookUp() throws Exception {
        // One Parse object with nested user details, which the repository must convert into an
        // SnsVideo.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"__type\":\"Object\",\"className\":\"SnsVideo\","
                + "\"objectId\":\"v1\",\"isActive\":true,\"totalViewers\":7,"
                + "\"userDetails\":{\"__type\":\"Object\",\"className\":\"SnsUserDetails\",\"objectId\":\"u1\",\"firstName\":\"Ann\"}}}"));

        SnsVideo video = repository.getBroadcast("v1").blockingGet();

        assertTrue(video.isActive());
        assertEquals(7, video.getTotalViewers());
        assertEquals("Ann", video.getUserDetails().getFirstName());
        // The same instance and still one request: the second look-up is answered from the copy
        // loaded first.
        assertSame(video, repository.getBroadcastFromDiskOrApi("v1").blockingGet());
        assertEquals(1, server.getRequestCount());
        assertEquals("/1/functions/sns-video:getBroadcast", server.takeRequest().getPath());
    }

    @Test
    public void feedPagesCarryTheBroadcastsFeedDataAndTheNextScore() throws Exception {
        // Each feed entry wraps a broadcast together with feed fields; score is the cursor for the
        // next page.
        server.enqueue(new MockResponse().setBody("{\"result\":{\"score\":\"s2\",\"broadcasts\":[{\"isFollowing\":true,"
                + "\"distanceInKm\":3.5,\"broadcast\":{\"__type\":\"Object\",\"className\":\"SnsVideo\",\"objectId\":\"v2\"}}]}}"));

        // Only the first page emitted is read.
        CursorPage<VideoItem> page = repository.getNearbyBroadcasts("s1", 10, null, null).blockingFirst();

        assertEquals("s2", page.getCursor());
        VideoItem item = page.getItems().get(0);
        assertEquals("v2", item.video.getObjectId());
        assertEquals(OptionalBoolean.TRUE, item.metadata.isFollowing);
        // Compared with zero tolerance because 3.5 is exact as a float.
        assertEquals(3.5f, item.metadata.distanceInKm, 0f);
        RecordedRequest request = server.takeRequest();
        assertEquals("/1/functions/sns-feeds:nearby", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body.contains("\"socialNetwork\":\"tagged\""));
    }
}
