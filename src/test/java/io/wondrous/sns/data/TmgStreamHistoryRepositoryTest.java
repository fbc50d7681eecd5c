/*
 * Exercises the stream-history repository, obtained through its factory from suppliers of the API
 * and the converter, against canned JSON from a local MockWebServer. One test pages through
 * broadcasts and checks that a cursor is sent only when given and that the next-page marker is
 * null when the metadata has none. The other test checks top-gifter conversion, including a gifter
 * without a diamonds field. The server answers requests first in, first out, so each test enqueues
 * replies in the order its calls consume them.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.streamhistory.TmgStreamHistoryApi;
import io.wondrous.sns.data.model.SnsStreamHistoryPage;
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage;
import io.wondrous.sns.data.model.SnsTopGifter;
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

public class TmgStreamHistoryRepositoryTest {

    /**
     * Builds a dynamic proxy of the interface whose every call returns null; a method with a
     * primitive return type would throw when that null is unboxed.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final MockWebServer server = new MockWebServer();

    private StreamHistoryRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgStreamHistoryApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgStreamHistoryApi.class);
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        // The factory takes providers, and get() builds the repository from the API and converter
        // captured above.
        repository = TmgStreamHistoryRepositoryFactory.create(() -> api, () -> converter).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void historyPageCarriesTheNextCursorAndTheLastPageNone() throws Exception {
        // The first reply points to more pages at cursor c2; the second has an empty broadcast
        // list and empty metadata.
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\"},{\"broadcastId\":\"b2\"}],"
                + "\"metadata\":{\"nextCursor\":\"c2\",\"more\":true}}"));
        server.enqueue(new MockResponse().setBody("{\"broadcasts\":[],\"metadata\":{}}"));

        // Each call blocks before the next starts, so the first enqueued reply always answers the
        // first call.
        SnsStreamHistoryPage first = repository.getStreamHistory(2, null).blockingGet();
        SnsStreamHistoryPage last = repository.getStreamHistory(2, "c2").blockingGet();

        // With a null cursor only limit goes into the query, while the second call appends
        // cursor=c2 after it.
        assertEquals("/stream-history/broadcasts?limit=2", server.takeRequest().getPath());
        assertEquals("/stream-history/broadcasts?limit=2&cursor=c2", server.takeRequest().getPath());
        assertEquals("b2", first.getList().get(1).getBroadcastId());
        assertEquals("c2", first.getNextPage());
        // Metadata without a nextCursor gives a null next page.
        assertNull(last.getNextPage());
    }

    @Test
    public void topGifterKeepsTheDiamondsGivenInTheStream() throws Exception {
        // The second gifter has no lastName and no diamonds field.
        server.enqueue(new MockResponse().setBody("{\"users\":[{\"networkUserId\":\"42\",\"firstName\":\"Ann\",\"lastName\":\"Lee\","
                + "\"diamonds\":250},{\"networkUserId\":\"43\",\"firstName\":\"Bo\"}],\"metadata\":{}}"));

        SnsStreamTopGiftersPage page = repository.getStreamTopGifters("b1", 20, null).blockingGet();

        // The broadcast id is a path segment, and limit is the only query parameter when the
        // cursor is null.
        assertEquals("/stream-history/broadcasts/b1/top-gifters?limit=20", server.takeRequest().getPath());
        SnsTopGifter gifter = page.getList().get(0);
        assertEquals("42", gifter.getUserId());
        // The full name joins the first and last names with one space.
        assertEquals("Ann Lee", gifter.getFullName());
        assertEquals(250L, gifter.getDiamondsInStream());
        // A missing diamonds field converts to 0 rather than failing.
        assertEquals(0L, page.getList().get(1).getDiamondsInStream());
    }
}
