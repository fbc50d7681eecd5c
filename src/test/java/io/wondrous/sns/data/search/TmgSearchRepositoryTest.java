/*
 * Runs the search repository against a local MockWebServer, so the real HTTP request and JSON
 * mapping are checked. setUp starts the server and builds the search API with Retrofit on the
 * server's base URL, using Gson and RxJava2 adapters. It then assembles the repository through its
 * factories from that API, a real TmgConverter and a filters source backed by Robolectric
 * SharedPreferences. Responses are served in the order they are enqueued, so each test enqueues
 * one per expected call before calling. One test covers the live search request and cursor paging;
 * the other covers how saved and updated filters are read, stored and announced.
 */
package io.wondrous.sns.data.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.search.TmgSearchApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SearchRepositoryFactory;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.common.SnsPagedCollection;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest;
import io.wondrous.sns.data.model.search.SnsLiveSearchBroadcastItem;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.data.tmg.converter.TmgLiveSearchConverterFactory;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;
import java.util.Collections;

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
public class TmgSearchRepositoryTest {

    /**
     * Builds a JDK dynamic proxy of an interface whose every method returns null; Proxy accepts
     * only interfaces, and calling a method with a primitive return type would throw
     * NullPointerException when the null is unboxed.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final MockWebServer server = new MockWebServer();

    /**
     * Kept as a field because the second test writes saved filters into the same SharedPreferences
     * file the repository reads.
     */
    private SharedPreferences prefs;

    private SearchRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgSearchApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgSearchApi.class);
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("search", Context.MODE_PRIVATE);
        // Each factory takes providers written as lambdas, and get() yields the repository; the
        // profile and config repositories given to the filters source are null-returning proxies.
        repository = SearchRepositoryFactory.create(() -> api, TmgLiveSearchConverterFactory.create(() -> converter),
                LiveFiltersSourceFactory.create(LiveFiltersPreferenceFactory.create(() -> prefs),
                        () -> unused(SnsProfileRepository.class), () -> unused(ConfigRepository.class))).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void liveSearchSendsTheFiltersAndHandsOnTheCursorOnlyWhileMoreExist() throws Exception {
        // First page: one broadcast, more is true and nextCursor is c2, so the returned page
        // should carry c2.
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":12,"
                + "\"user\":{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}}],"
                + "\"metadata\":{\"nextCursor\":\"c2\",\"more\":true}}"));
        // The second page sends cursor c3 but more is false; the test expects a null cursor, so c3
        // is dropped.
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[],\"metadata\":{\"nextCursor\":\"c3\",\"more\":false}}"));
        SnsSearchFilters filters = new SnsSearchFilters();
        filters.setGender("female");
        filters.setLanguages(Collections.singletonList("en"));

        SnsPagedCollection<SnsLiveSearchBroadcastItem> page =
                repository.getLiveBroadcasts("0", 20, new SnsLiveBroadcastSearchRequest(filters)).blockingGet();
        SnsPagedCollection<SnsLiveSearchBroadcastItem> last =
                repository.getLiveBroadcasts("c2", null, new SnsLiveBroadcastSearchRequest(filters)).blockingGet();

        // takeRequest returns requests in arrival order; only the first search, with cursor 0 and
        // limit 20, is inspected.
        RecordedRequest request = server.takeRequest();
        assertEquals("/search/live-broadcasts?cursor=0&limit=20", request.getPath());
        // Only set filter fields and defaults appear: unset ones such as country are absent, while
        // world and nearMyAge default to false and ethnicities to an empty list.
        assertEquals("{\"gender\":\"female\",\"world\":false,\"languages\":[\"en\"],\"nearMyAge\":false,\"ethnicities\":[]}",
                request.getBody().readUtf8());
        SnsLiveSearchBroadcastItem item = page.getItems().get(0);
        assertEquals("b1", item.getVideoItem().video.getObjectId());
        assertEquals(12, item.getVideoItem().video.getTotalViewers());
        // The network user id is expected to be only the trailing 42 of the userId in the
        // response.
        assertEquals("42", item.getVideoItem().video.getUserDetails().getNetworkUserId());
        assertEquals("c2", page.getCursor());
        assertNull(last.getCursor());
    }

    @Test
    public void savedFiltersComeFirstAndAnUpdateIsKeptAndAnnounced() {
        SnsSearchFilters saved = new SnsSearchFilters();
        saved.setCountry("de");
        // Stored before subscribing, so the first emitted filters are the saved ones.
        new LiveFiltersPreference(prefs).set(saved);
        TestObserver<SnsSearchFilters> filters = repository.getSearchFilters().test();
        TestObserver<kotlin.Unit> updated = repository.onSearchFiltersUpdated().test();

        SnsSearchFilters chosen = new SnsSearchFilters();
        chosen.setRegion("eu");
        repository.updateSearchFilters(chosen);

        // values() keeps emissions in order: index 0 is the saved country de, index 1 the updated
        // region eu.
        assertEquals("de", filters.values().get(0).getCountry());
        assertEquals("eu", filters.values().get(1).getRegion());
        // onSearchFiltersUpdated emits one Unit for the one update.
        assertEquals(1, updated.valueCount());
        // A fresh LiveFiltersPreference over the same prefs reads region eu back, so the update
        // was written to storage.
        assertEquals("eu", new LiveFiltersPreference(prefs).get().getRegion());
    }
}
