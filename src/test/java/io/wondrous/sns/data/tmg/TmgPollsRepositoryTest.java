/*
 * Exercises the polls repository against a local MockWebServer, with the API built by Retrofit
 * using Gson and RxJava2 adapters and a real TmgConverter. The shared PRODUCTS catalog drives the
 * first two tests. In the first, the catalog is read into a map keyed by diamond price. In the
 * second, a vote looks up its product by that price, which costs one catalog request before the
 * vote request. The last test checks that a 404 on ending a poll surfaces as an error.
 */
package io.wondrous.sns.data.tmg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.polls.TmgPollsApi;
import io.wondrous.sns.data.exception.ApiNotFoundException;
import io.wondrous.sns.data.model.polls.PollVoteProduct;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmgPollsRepositoryTest {

    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    /**
     * Three products: vote5 buys for 5 DIAMONDS, broken has a purchase price of 7 but no currency,
     * and vote1 buys for 1 DIAMONDS; the exchange prices 2, 1 and 0.5 are not used as keys.
     */
    private static final String PRODUCTS = "[{\"productId\":\"vote5\",\"purchase\":{\"price\":5,\"currency\":\"DIAMONDS\"},"
            + "\"exchange\":{\"price\":2,\"currency\":\"POINTS\"}},"
            + "{\"productId\":\"broken\",\"purchase\":{\"price\":7}, \"exchange\":{\"price\":1,\"currency\":\"POINTS\"}},"
            + "{\"productId\":\"vote1\",\"purchase\":{\"price\":1,\"currency\":\"DIAMONDS\"},"
            + "\"exchange\":{\"price\":0.5,\"currency\":\"POINTS\"}}]";

    private final MockWebServer server = new MockWebServer();

    private TmgPollsRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgPollsApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgPollsApi.class);
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        repository = new TmgPollsRepository(api, converter);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void catalogIsKeyedByDiamondPriceInServerOrderWithoutProductsLackingACurrency() {
        server.enqueue(new MockResponse().setBody(PRODUCTS));

        LinkedHashMap<Float, PollVoteProduct> catalog = repository.getProductCatalog().blockingGet();

        // Two entries: broken is left out for lacking a purchase currency.
        assertEquals(2, catalog.size());
        // The first key is 5, not 1, so entries keep server order instead of being sorted by
        // price.
        assertEquals(5f, new ArrayList<>(catalog.keySet()).get(0), 0f);
        assertEquals("vote1", catalog.get(1f).getProductId());
    }

    @Test
    public void voteIsPaidWithTheProductOfThePollsDiamondPrice() throws Exception {
        // Two responses in call order: the catalog for getProductByDiamonds, then a 204 for the
        // vote.
        server.enqueue(new MockResponse().setBody(PRODUCTS));
        server.enqueue(new MockResponse().setResponseCode(204));

        PollVoteProduct product = repository.getProductByDiamonds(5f).blockingGet();
        int code = repository.sendVote("p1", 2, product.getProductId()).blockingGet();

        // The vote emits 200 even though the server answered 204.
        assertEquals(200, code);
        // Discards the catalog request so the next takeRequest returns the vote.
        server.takeRequest();
        RecordedRequest vote = server.takeRequest();
        assertEquals("/polls/p1/votes", vote.getPath());
        // The poll id goes in the path; the body carries the option and vote5, the product whose
        // purchase price is 5 diamonds.
        assertEquals("{\"option\":2,\"productId\":\"vote5\"}", vote.getBody().readUtf8());
    }

    @Test
    public void endingAPollThatTheServerDoesNotKnowFailsAsNotFound() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        TestObserver<Integer> observer = repository.endPoll("p1").test();
        observer.awaitTerminalEvent();

        // The 404 ends the stream with ApiNotFoundException instead of a value.
        observer.assertError(ApiNotFoundException.class);
        RecordedRequest request = server.takeRequest();
        assertEquals("DELETE", request.getMethod());
        // endsWith allows any prefix before /polls/p1.
        assertTrue(request.getPath().endsWith("/polls/p1"));
    }
}
