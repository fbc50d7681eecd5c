/*
 * Runs the live video repository and its guest repository against a local MockWebServer. The
 * Retrofit-built LiveApi is wrapped in TmgLiveApi, a TmgVideoConverter is composed from a real
 * TmgConverter, and a filters source sits over Robolectric SharedPreferences. The video repository
 * is given the same guest repository instance the tests hold, so guest state recorded through one
 * is read through the other. Tests cover the nearby feed request and cursor paging, joining a
 * broadcast as a viewer, caching of a loaded broadcast, paging of viewers by score, and a guest
 * request followed by its end. Each response is enqueued before the call that consumes it, in call
 * order.
 */
package io.wondrous.sns.data.tmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.live.internal.LiveApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast;
import io.wondrous.sns.data.model.SnsVideoViewer;
import io.wondrous.sns.data.model.SnsVideoViewerPaginatedCollection;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.search.LiveFiltersPreference;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverter;
import io.wondrous.sns.data.tmg.converter.TmgVideoConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class TmgVideoRepositoryTest {

    /**
     * User JSON reused by the feed and viewer responses; the tests expect the trailing 42 of its
     * userId as the network user id and Ann as the first name.
     */
    private static final String ANN = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /**
     * Returns a proxy of the interface whose every method returns null; Proxy accepts only
     * interfaces.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final MockWebServer server = new MockWebServer();

    private TmgVideoRepository videos;

    private TmgVideoGuestRepository guests;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgLiveApi api = new TmgLiveApi(new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LiveApi.class));
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        // The video converter and its live-search converter wrap the same base converter instance.
        TmgVideoConverter videoConverter = new TmgVideoConverter(converter, new TmgLiveSearchConverter(converter));
        LiveFiltersSource filters = new LiveFiltersSource(new LiveFiltersPreference(RuntimeEnvironment.getApplication()
                .getSharedPreferences("video", Context.MODE_PRIVATE)), unused(SnsProfileRepository.class), unused(ConfigRepository.class));
        // Created first because the video repository takes it, and the guest test later reads the
        // guest id through this same instance.
        guests = new TmgVideoGuestRepository(api, videoConverter);
        videos = new TmgVideoRepository(api, videoConverter, converter, filters, guests);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedPageSendsFiltersAndLocationAndHandsOnTheCursorOnlyWhileMoreExist() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + ANN + "}],"
                + "\"metadata\":{\"nextCursor\":\"c2\",\"more\":true}}"));
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[],\"metadata\":{\"nextCursor\":\"c3\",\"more\":false}}"));
        SnsSearchFilters filters = new SnsSearchFilters();
        filters.setCountry("de");
        Location location = new Location("test");
        location.setLatitude(52.5);
        location.setLongitude(13.25);

        // blockingFirst takes the first page only; the second call passes c2, the cursor the first
        // page returned.
        CursorPage<VideoItem> page = videos.getNearbyBroadcasts("0", 20, location, filters).blockingFirst();
        CursorPage<VideoItem> last = videos.getNearbyBroadcasts("c2", 20, location, filters).blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertEquals("/live/feeds/nearby?cursor=0&limit=20", request.getPath());
        // Filters are nested under filters with their defaults filled in, and the location's
        // latitude and longitude sit beside them at the top level.
        assertEquals("{\"filters\":{\"country\":\"de\",\"world\":false,\"languages\":[],\"nearMyAge\":false,\"ethnicities\":[]},"
                + "\"latitude\":52.5,\"longitude\":13.25}", request.getBody().readUtf8());
        assertEquals("b1", page.getItems().get(0).video.getObjectId());
        assertEquals(7, page.getItems().get(0).video.getTotalViewers());
        assertEquals("42", page.getItems().get(0).video.getUserDetails().getNetworkUserId());
        assertEquals("c2", page.getCursor());
        // The second response has more set to false, so its cursor c3 is dropped and null is
        // returned.
        assertNull(last.getCursor());
    }

    @Test
    public void viewBroadcastJoinsFromTheSourceAndGivesTheViewer() throws Exception {
        // Viewer JSON with no blocked field; the test expects isBlocked to be false and diamonds
        // to be read as total diamonds.
        server.enqueue(new MockResponse().setBody("{\"viewerId\":\"v9\",\"followed\":true,\"diamonds\":30,\"user\":" + ANN + "}"));

        SnsVideoViewer viewer = videos.viewBroadcast("b1", "trending").blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/live/broadcasts/b1/viewers", request.getPath());
        // The source argument travels in the POST body, not the URL.
        assertEquals("{\"source\":\"trending\"}", request.getBody().readUtf8());
        assertEquals("v9", viewer.getObjectId());
        assertTrue(viewer.isFollowed());
        assertFalse(viewer.isBlocked());
        assertEquals(30, viewer.getTotalDiamonds());
        assertEquals("Ann", viewer.getUserDetails().getFirstName());
    }

    @Test
    public void aLoadedBroadcastIsKeptAndServedWithoutAnotherCall() {
        server.enqueue(new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"streamDescription\":\"hi\"}"));
        assertNull(videos.getCachedVideo("b1"));
        // Creating the broadcast object yields one without data and, as the later request count
        // shows, makes no request.
        assertFalse(videos.createBroadcastObject("b1").isDataAvailable());

        SnsVideo loaded = videos.getBroadcastFromDiskOrApi("b1").blockingGet();

        assertTrue(loaded.isActive());
        assertSame(loaded, videos.getCachedVideo("b1"));
        // A second load returns the same instance, and with the request count still 1 it is served
        // from the cache instead of the server.
        assertSame(loaded, videos.getBroadcastFromDiskOrApi("b1").blockingGet());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void viewersPageKeepsItsScoreOnlyWhileMoreExist() throws Exception {
        // Viewers and fans come as separate lists; the page's score comes from nextCursor s2 while
        // more is true.
        server.enqueue(new MockResponse().setBody("{\"viewers\":[{\"viewerId\":\"v1\"}],\"fans\":[{\"viewerId\":\"v2\"}],"
                + "\"metadata\":{\"nextCursor\":\"s2\",\"more\":true}}"));
        server.enqueue(new MockResponse().setBody("{\"viewers\":[],\"metadata\":{\"nextCursor\":\"s3\",\"more\":false}}"));

        // The diamond-sort variant adds sort=diamonds to the query; the plain call passes s2 as
        // the score of the next page.
        SnsVideoViewerPaginatedCollection page = videos.getAllViewersByDiamondSort("b1", "0", 10).blockingGet();
        SnsVideoViewerPaginatedCollection last = videos.getAllViewers("b1", "s2", null, 10).blockingGet();

        assertEquals("/live/broadcasts/b1/viewers?score=0&limit=10&sort=diamonds", server.takeRequest().getPath());
        assertEquals("v1", page.items.get(0).getObjectId());
        assertEquals("v2", page.fans.get(0).getObjectId());
        assertTrue(page.hasMore);
        assertEquals("s2", page.score);
        assertFalse(last.hasMore);
        // more is false on the last page, so its score is null even though s3 was sent.
        assertNull(last.score);
    }

    @Test
    public void guestRequestKeepsTheGuestIdUntilTheGuestBroadcastEnds() throws Exception {
        // createdAt is 1000 and the test expects getTime to be 1000, so it is read as
        // milliseconds; the second response is the same JSON with status ended.
        String guest = "{\"guestBroadcastId\":\"g1\",\"createdAt\":1000,\"streamClientId\":\"77\",\"status\":\"pending\","
                + "\"broadcast\":{\"broadcastId\":\"b1\",\"active\":true}}";
        server.enqueue(new MockResponse().setBody(guest));
        server.enqueue(new MockResponse().setBody(guest.replace("pending", "ended")));

        SnsVideoGuestBroadcast requested = videos.requestToGuestBroadcast("b1", "77").blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("/live/broadcasts/b1/guests", request.getPath());
        assertEquals("{\"guestId\":\"77\"}", request.getBody().readUtf8());
        assertEquals("g1", requested.getObjectId());
        assertEquals(1000L, requested.getCreatedAt().getTime());
        assertEquals("b1", requested.getBroadcast().getObjectId());
        // After the request, the guest id 77 is held for broadcast b1.
        assertEquals("77", guests.guestIdIfCurrentlyBroadcasting("b1"));

        SnsVideoGuestBroadcast ended = guests.endGuestBroadcast("g1", "kicked").blockingGet();

        // Ending sends the reason as a query parameter on the guest broadcast's own path.
        assertEquals("/live/guests/g1?reason=kicked", server.takeRequest().getPath());
        assertEquals("ended", ended.getStatus());
        // Once the end response reports status ended, no guest id is held for b1.
        assertNull(guests.guestIdIfCurrentlyBroadcasting("b1"));
    }
}
