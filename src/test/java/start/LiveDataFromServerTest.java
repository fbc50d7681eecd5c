package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.data.common.SnsPagedCollection;
import io.wondrous.sns.data.config.LeaderboardConfig;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.model.CursorPage;
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection;
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage;
import io.wondrous.sns.data.model.SnsStreamHistoryPage;
import io.wondrous.sns.data.model.TimeSlice;
import io.wondrous.sns.data.model.UserInventory;
import io.wondrous.sns.data.model.feed.SnsSearchFilters;
import io.wondrous.sns.data.model.polls.PollVoteProduct;
import io.wondrous.sns.data.model.scheduledshows.ScheduledShow;
import io.wondrous.sns.data.model.search.SnsLiveBroadcastSearchRequest;
import io.wondrous.sns.data.model.search.SnsLiveSearchBroadcastItem;
import io.wondrous.sns.di.SnsLiveLookup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live library's data layer as the program's own component hands it out, the live server
 * (the setting sns.server.url) answering: its config, live search, stream history, leaderboards,
 * inventory, scheduled shows, streamer bonus and poll products reach the server and turn its
 * answers into the models the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveDataFromServerTest {

    private static final String USER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(request.getMethod() + " " + path);
                if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"leaderboard\":{\"defaultTimeSlice\":\"week\"}},\"experiments\":[]}");
                } else if (path.startsWith("/search/live-broadcasts")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":12,\"user\":" + USER
                            + "}],\"metadata\":{\"nextCursor\":\"c2\",\"more\":true}}");
                } else if (path.startsWith("/stream-history/broadcasts")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\"},{\"broadcastId\":\"b2\"}],"
                            + "\"metadata\":{\"nextCursor\":\"c2\",\"more\":true}}");
                } else if (path.startsWith("/leaderboards/")) {
                    return new MockResponse().setBody("{\"items\":[{\"score\":250,\"user\":{\"id\":\"meetme:user:43\",\"firstName\":\"Bo\"}}],"
                            + "\"nextCursor\":\"c2\"}");
                } else if (path.equals("/inventory")) {
                    return new MockResponse().setBody("[{\"productSku\":\"vip\",\"quantity\":1}]");
                } else if (path.startsWith("/scheduled-shows")) {
                    return new MockResponse().setBody("{\"items\":[{\"id\":\"s1\",\"title\":\"Quiz\",\"description\":\"d\",\"startTimestamp\":1700000000,"
                            + "\"category\":\"hosted\",\"isLive\":false,\"subscribed\":true,\"owner\":" + USER + "}],\"nextCursor\":\"next\"}");
                } else if (path.startsWith("/streamer-bonus/history")) {
                    return new MockResponse().setBody("{\"rewards\":[{\"awardMonth\":1600000000,\"awardDiamonds\":500,"
                            + "\"bonusPercent\":2.5,\"timeInMinutes\":90,\"awardBonusDiamonds\":12}],\"metadata\":{\"nextCursor\":\"next\"}}");
                } else if (path.equals("/polls/products")) {
                    return new MockResponse().setBody("[{\"productId\":\"vote5\",\"purchase\":{\"price\":5,\"currency\":\"DIAMONDS\"},"
                            + "\"exchange\":{\"price\":2,\"currency\":\"POINTS\"}}]");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /** The data component the live library's screens read, as the app builds it for the signed-in user. */
    private static SnsDataComponent data() {
        return SnsLiveLookup.get(RuntimeEnvironment.getApplication()).dataComponent;
    }

    private static <T> T answer(TestObserver<T> observer) throws InterruptedException {
        ConversationsScreenTest.waitFor(() -> observer.valueCount() > 0 || !observer.errors().isEmpty());
        observer.assertNoErrors();
        return observer.values().get(observer.valueCount() - 1);
    }

    /** The live config comes from the server's config: its leaderboard section sets the default time slice. */
    @Test
    public void theLiveConfigComesFromTheServer() throws Exception {
        TestObserver<LeaderboardConfig> config = data().config().getLeaderboardConfig().test();
        ConversationsScreenTest.waitFor(() -> config.valueCount() > 0);
        assertEquals(TimeSlice.WEEK, config.values().get(config.valueCount() - 1).getDefaultTimeSlice());
    }

    /** Live search posts the user's filters and lists the broadcasts the server found, with the next page's cursor. */
    @Test
    public void liveSearchListsTheServersBroadcasts() throws Exception {
        SnsSearchFilters filters = new SnsSearchFilters();
        filters.setGender("female");
        SnsPagedCollection<SnsLiveSearchBroadcastItem> page = answer(
                data().search().getLiveBroadcasts("0", 20, new SnsLiveBroadcastSearchRequest(filters)).test());
        assertEquals("b1", page.getItems().get(0).getVideoItem().video.getObjectId());
        assertEquals("c2", page.getCursor());
        assertEquals(1, requests.stream().filter(r -> r.equals("POST /search/live-broadcasts?cursor=0&limit=20")).count());
    }

    /** The streamer's stream history pages through the server's list of past broadcasts. */
    @Test
    public void streamHistoryPagesThroughTheServersBroadcasts() throws Exception {
        SnsStreamHistoryPage page = answer(data().streamHistory().getStreamHistory(2, null).test());
        assertEquals("b2", page.getList().get(1).getBroadcastId());
        assertEquals("c2", page.getNextPage());
    }

    /** A leaderboard page lists the server's entries, asked for the user, currency and period. */
    @Test
    public void leaderboardListsTheServersEntries() throws Exception {
        SnsLeaderboardPaginatedCollection page = answer(
                data().snsLeaderboards().getAllTimeLeaderboard("meetme:user:42", "diamonds", "week", null, 20, null).test());
        assertEquals(1, page.getItems().size());
        assertEquals("c2", page.getNextCursor());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /leaderboards/meetme:user:42/diamonds/week?limit=20")));
    }

    /** The user's inventory is what the server says the user holds. */
    @Test
    public void inventoryHoldsWhatTheServerSays() throws Exception {
        UserInventory inventory = answer(data().inventory().getUserInventory().test());
        assertEquals(1, inventory.getQuantity("vip"));
        assertTrue(requests.contains("GET /inventory"));
    }

    /** The scheduled shows list pages through the server's shows of the type asked for. */
    @Test
    public void scheduledShowsListTheServersShows() throws Exception {
        CursorPage<ScheduledShow> page = answer(data().scheduledShows().getShows(10, "hosted", null, null).test());
        assertEquals("Quiz", page.getItems().get(0).getTitle());
        assertEquals("next", page.getCursor());
        assertTrue(requests.contains("GET /scheduled-shows?limit=10&type=hosted"));
    }

    /** The streamer bonus history shows the server's monthly awards. */
    @Test
    public void streamerBonusHistoryShowsTheServersAwards() throws Exception {
        SnsStreamerBonusHistoryPage page = answer(data().streamerBonus().getStreamerBonusHistory(20, null).test());
        assertEquals(12, page.getList().get(0).getAwardBonusDiamonds());
        assertEquals("next", page.getNextPage());
    }

    /** A poll's vote products come from the server, keyed by their diamond price. */
    @Test
    public void pollVoteProductsComeFromTheServer() throws Exception {
        LinkedHashMap<Float, PollVoteProduct> catalog = answer(data().polls().getProductCatalog().test());
        assertEquals("vote5", catalog.get(5f).getProductId());
    }
}
