/*
 * Runs the scheduled-shows repository built by its factory against a Retrofit client aimed at a
 * local MockWebServer, using a real converter. It checks both the query the repository sends and
 * how one JSON page becomes domain shows plus a cursor. setUp starts the server before the client
 * reads its URL. The test enqueues a reply, calls getShows and blocks, then inspects the recorded
 * request and the page.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.scheduledshows.TmgScheduledShowsApi;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.scheduledshows.Category;
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmgScheduledShowsRepositoryTest {

    /**
     * Builds a dynamic proxy of the interface whose every method returns null; a call to a method
     * with a primitive return type would throw when that null is unboxed.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final MockWebServer server = new MockWebServer();

    private TmgScheduledShowsRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgScheduledShowsApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgScheduledShowsApi.class);
        // The converter gets a fresh delay manager, a DPI resolver given null, plain Gson, a real
        // clock and two null-returning proxies.
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        repository = ScheduledShowsRepositoryFactory.newInstance(api, converter);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsPageIsConvertedWithItsNextCursor() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"items\":[{\"id\":\"s1\",\"title\":\"Quiz\",\"description\":\"d\","
                + "\"startTimestamp\":1700000000,\"category\":\"hosted\",\"isLive\":false,\"subscribed\":true,"
                + "\"owner\":{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}}],"
                + "\"nextCursor\":\"next\"}"));

        // The null cursor and the null third and fourth arguments are left out of the query, so
        // the recorded path carries only limit and type.
        CursorPage<ScheduledShow> page = repository.getShows(10, "hosted", null, null).blockingGet();

        assertEquals("/scheduled-shows?limit=10&type=hosted", server.takeRequest().getPath());
        ScheduledShow show = page.getItems().get(0);
        assertEquals("Quiz", show.getTitle());
        // The converted show exposes only the trailing 42 from the owner's colon-separated userId.
        assertEquals("42", show.getStreamerNetworkUserId());
        // The lowercase category string hosted converts to the HOSTED constant.
        assertEquals(Category.HOSTED, show.getCategory());
        // The page cursor is the response's nextCursor.
        assertEquals("next", page.getCursor());
    }
}
