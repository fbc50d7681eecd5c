/*
 * Checks that the streamer-bonus repository requests one history page with its limit and cursor
 * and converts the reply, turning the award month from epoch seconds into a Date. The repository
 * is built directly on a Retrofit client aimed at a local MockWebServer, which setUp starts and
 * the After hook shuts down.
 */
package io.wondrous.sns.data;

import static org.junit.Assert.assertEquals;

import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi;
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TmgStreamerBonusRepositoryTest {

    private final MockWebServer server = new MockWebServer();

    private TmgStreamerBonusRepository repository;

    @Before
    public void setUp() throws Exception {
        server.start();
        TmgStreamerBonusApi api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TmgStreamerBonusApi.class);
        repository = new TmgStreamerBonusRepository(api);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void historyPageTurnsAwardMonthSecondsIntoDate() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"rewards\":[{\"awardMonth\":1600000000,\"awardDiamonds\":500,"
                + "\"bonusPercent\":2.5,\"timeInMinutes\":90,\"awardBonusDiamonds\":12}],"
                + "\"metadata\":{\"nextCursor\":\"next\"}}"));

        // Both arguments go into the query: limit 20 first, then cursor c1.
        SnsStreamerBonusHistoryPage page = repository.getStreamerBonusHistory(20, "c1").blockingGet();

        RecordedRequest request = server.takeRequest();
        assertEquals("/streamer-bonus/history?limit=20&cursor=c1", request.getPath());
        // The awardMonth of 1600000000 seconds times 1000 gives 1600000000000 milliseconds, which
        // is what Date.getTime returns.
        assertEquals(1600000000000L, page.getList().get(0).getAwardMonth().getTime());
        // awardBonusDiamonds carries over unchanged as 12, separate from awardDiamonds.
        assertEquals(12, page.getList().get(0).getAwardBonusDiamonds());
        // The metadata's nextCursor becomes the page's next-page marker.
        assertEquals("next", page.getNextPage());
    }
}
