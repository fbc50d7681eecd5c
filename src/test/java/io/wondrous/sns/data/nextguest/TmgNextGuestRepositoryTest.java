/*
 * Runs the next-guest repository against a MockWebServer through a real Retrofit client, so each
 * test can check both the request that is sent and how the reply is read. The server serves
 * responses in the order they were enqueued, and takeRequest returns requests in the order they
 * arrived. The repository comes from TmgNextGuestRepositoryFactory, which is given suppliers whose
 * metadata parts are proxies answering null. A fresh server is started before each test and shut
 * down after it.
 */
package io.wondrous.sns.data.nextguest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.metadata.TmgInternalMetadataApi;
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi;
import io.wondrous.sns.api.tmg.nextguest.TmgNextGuestApi;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.exception.nextdate.NextDateNoNextContestantException;
import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason;
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats;
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus;
import io.wondrous.sns.data.model.nextguest.SnsNextGuestFeature;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sns.option.Option;

public class TmgNextGuestRepositoryTest {

    /**
     * A proxy whose every method returns null, for dependencies passed only to satisfy
     * constructors.
     */
    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final MockWebServer server = new MockWebServer();

    private NextGuestRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base url points at the mock server, so every API call lands there, and Gson reads
        // and writes the bodies.
        TmgNextGuestApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgNextGuestApi.class);
        TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
                new TmgDpiResolver(null), new Gson(), new SnsClock(), unused(ProductUrl.class));
        repository = TmgNextGuestRepositoryFactory.create(() -> api, () -> unused(MetadataRepository.class),
                () -> new TmgMetadataApi(unused(TmgInternalMetadataApi.class)), () -> converter).get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void startGameSendsTheSettingsAndGivesTheGameId() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"gameId\":\"g7\"}"));

        String gameId = repository.startGame("b1", 120, NextGuestAllowRepeats.FAVORITES).blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("/next-guest/games", request.getPath());
        // The enum is sent as lower-case text, and the fields appear in this order: broadcast id,
        // round time, repeat setting.
        assertEquals("{\"broadcastId\":\"b1\",\"roundTime\":120,\"allowRepeats\":\"favorites\"}", request.getBody().readUtf8());
        assertEquals("g7", gameId);
    }

    @Test
    public void anEmptyQueueEndsNextContestantWithItsOwnError() throws Exception {
        // A 404 reply must come out of nextContestant as NextDateNoNextContestantException rather
        // than as a general HTTP error.
        server.enqueue(new MockResponse().setResponseCode(404));

        try {
            repository.nextContestant(NextDateContestantEndReason.BLOCK).blockingGet();
            // Reached only if no error was thrown.
            throw new AssertionError("expected the empty queue error");
        } catch (NextDateNoNextContestantException expected) {
            // The end reason is still sent in the request body, in lower case.
            assertEquals("{\"reason\":\"block\"}", server.takeRequest().getBody().readUtf8());
        }
    }

    @Test
    public void gameStatusWithoutAGameIsNone() throws Exception {
        // The first reply has no gamePreference and must map to an empty Option. The second has
        // one and maps to a feature with its game id, repeat setting and queue count.
        server.enqueue(new MockResponse().setBody("{\"queueCount\":0,\"incompatibleAction\":\"ignore\"}"));
        server.enqueue(new MockResponse().setBody("{\"gamePreference\":{\"gameId\":\"g1\",\"allowRepeats\":\"nobody\"},"
                + "\"queueCount\":3,\"incompatibleAction\":\"ignore\"}"));

        Option<SnsNextGuestFeature> none = repository.gameStatus("b1", "u1").blockingGet();
        SnsNextGuestFeature feature = repository.gameStatus("b1", "u1").blockingGet().get();

        // Only the first request is taken; both calls use the same path and user query.
        assertEquals("/next-guest/broadcasts/b1?userId=u1", server.takeRequest().getPath());
        assertTrue(none.isEmpty());
        assertEquals("g1", feature.getGameData().getGameId());
        assertEquals(NextGuestAllowRepeats.NOBODY, feature.getGameData().getAllowRepeats());
        assertEquals(3, feature.getQueueCount());
    }

    @Test
    public void clientStatusWithoutFlagsIsNeitherParticipantNorFavorite() throws Exception {
        // wasParticipant and favorited are absent from this reply and must read as false.
        server.enqueue(new MockResponse().setBody("{\"numberInQueue\":4}"));

        NextGuestClientStatus status = repository.clientStatus("b1").blockingGet();

        assertFalse(status.getWasParticipant());
        assertFalse(status.isFavorited());
        assertEquals(4, status.getNumberInQueue());
    }
}
