package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.broadcast.guest.GuestViewModel;
import io.wondrous.sns.challenges.viewmodel.ChallengesStartViewModel;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.economy.CurrencyAmount;
import io.wondrous.sns.data.events.model.SnsEventScreenView;
import io.wondrous.sns.api.parse.model.ParseSnsUserDetails;
import io.wondrous.sns.data.model.AnnouncementsResponse;
import io.wondrous.sns.data.model.LeaderboardId;
import io.wondrous.sns.data.model.PaymentProduct;
import io.wondrous.sns.data.model.SnsBadgeTier;
import io.wondrous.sns.data.model.SnsVipBadgeSettings;
import io.wondrous.sns.data.model.TimeSlice;
import io.wondrous.sns.data.model.leaderboard.GetLeaderboardResponse;
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection;
import io.wondrous.sns.data.model.ShoutoutConfig;
import io.wondrous.sns.data.model.VideoGiftProduct;
import io.wondrous.sns.data.model.battles.SnsTag;
import io.wondrous.sns.data.model.claimcode.ClaimCodeInfo;
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus;
import io.wondrous.sns.data.model.nextguest.NextGuestClientStatus;
import io.wondrous.sns.data.model.payments.PaymentType;
import io.wondrous.sns.data.model.promotion.Promotion;
import io.wondrous.sns.data.model.promotion.PromotionStatus;
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSenderControl;
import io.wondrous.sns.data.model.pushnotifications.PushNotificationsSettingsData;
import io.wondrous.sns.data.model.videocall.VideoCallSettingsResponse;
import io.wondrous.sns.data.tmg.TmgSnsVideoGuestBroadcast;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.goals.viewmodel.GoalsViewModel;
import io.wondrous.sns.vipsettings.VipSettingsViewModel;

import sns.config.ParseConfig;
import sns.live.subs.data.SubscriberSettingsConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live repositories the live screens call, as the program's own component hands them out,
 * the live server (the setting sns.server.url) answering: the gift menu's catalog, the live feed's
 * battle tags, date night, next guest, the recharge catalog, the live bonus, challenges, goals,
 * shoutouts, claim codes, video call settings, guest requests and the favorites' push settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRepositoriesJobsTest {

    private static final String CONFIG = "{\"config\":{\"live\":{\"liveBonus\":{\"enabled\":true,\"name\":\"live-bonus\"}},"
            + "\"economy\":{\"paymentProductAssetsBaseUrl\":\"https://assets.example/payments\"},"
            + "\"challenges\":{\"diamondsGoal\":{\"initialStepAmount\":100}},"
            + "\"streamerOverflowSort\":[\"streamerSettings\"],\"streamerSettingsSort\":[\"hearts\"]},\"experiments\":[]}";

    /** What the server answers, by "METHOD path" (the path without its query). */
    private static final Map<String, String> ANSWERS = Map.ofEntries(
            Map.entry("GET /config", CONFIG),
            Map.entry("POST /oauth/token", "{\"access_token\":\"t1\",\"user_id\":\"meetme:user:42\"}"),
            Map.entry("GET /gifts/catalogs/live/products", "{\"items\":[{\"productId\":\"rose\",\"productSku\":\"rose\",\"name\":\"Rose\","
                    + "\"purchase\":{\"price\":10,\"currency\":\"DIAMONDS\"},\"exchange\":{\"price\":5,\"currency\":\"POINTS\"},"
                    + "\"imageName\":\"rose.png\",\"categories\":[\"love\"],\"animationNames\":[]}]}"),
            Map.entry("GET /battles/battles/tags", "{\"tags\":[{\"name\":\"dance\",\"displayName\":\"Dance\",\"score\":3,\"suggested\":true,"
                    + "\"authorized\":true,\"allowedFeatures\":[\"battles\"]}]}"),
            Map.entry("GET /next-date/date-night/status", "{\"isActive\":true,\"startDate\":1700000000000,\"endDate\":1700003600000}"),
            Map.entry("GET /next-guest/broadcasts/b1/me", "{\"wasParticipant\":true,\"numberInQueue\":4}"),
            Map.entry("GET /payments/catalogs/currency/products", "{\"items\":[{\"id\":\"d100\",\"storeSku\":\"sku.d100\",\"value\":100,"
                    + "\"valueCurrency\":\"DIAMONDS\",\"cost\":{\"price\":0.99,\"currency\":\"USD\"},\"imageName\":\"d100.png\"}]}"),
            Map.entry("GET /promotions/live-bonus", "{\"status\":\"ELIGIBLE\",\"award\":{\"amount\":50},\"requirements\":[{\"minimumDuration\":600}]}"),
            Map.entry("POST /challenges", ""),
            Map.entry("DELETE /goals/g1", ""),
            Map.entry("GET /shoutouts/config", "{\"productId\":\"shout1\"}"),
            Map.entry("POST /claim-codes/claim", "{\"products\":[{\"name\":\"Diamonds\",\"award\":{\"price\":25,\"currency\":\"DIAMONDS\"},"
                    + "\"details\":{\"image\":\"d.png\"}}]}"),
            Map.entry("GET /video-calls/settings", "{\"acceptVideoCalls\":true}"),
            Map.entry("DELETE /live/guests/g1", "{\"guestBroadcastId\":\"g1\",\"status\":\"ended\"}"),
            Map.entry("GET /contests/contests/c1/leaderboard", "{\"items\":[{\"score\":250,\"user\":{\"id\":\"meetme:user:43\",\"firstName\":\"Bo\"}}],"
                    + "\"nextCursor\":\"c2\"}"),
            Map.entry("GET /leaderboards/u1/DMD/week", "{\"items\":[],\"nextCursor\":\"c2\"}"),
            Map.entry("GET /subscriptions/settings", "{\"settings\":{\"chatColorId\":\"gold\"},\"config\":{\"chatColor\":{\"options\":"
                    + "[{\"id\":\"gold\",\"light\":{\"surface\":\"#ffd700\",\"onSurface\":\"#000000\"}}]},\"subscriberNote\":{\"lengthLimit\":80}}}"),
            Map.entry("POST /gifts/broadcasts/b1", ""),
            Map.entry("POST /events/client", ""),
            Map.entry("/sns/getToken", "\"tok-1\""),
            Map.entry("POST /1/functions/sns-bouncer:kickUser", "{\"result\":true}"),
            Map.entry("POST /1/functions/sns-leaderboards:getLeaders", "{\"result\":{\"userList\":[{\"user\":{\"objectId\":\"u9\","
                    + "\"firstName\":\"Di\"},\"earnings\":250,\"followed\":true}]}}"),
            Map.entry("POST /1/functions/sns-broadcast:reportBroadcaster", "{\"result\":true}"),
            Map.entry("POST /1/functions/sns-video:getEventsRibbon", "{\"result\":{\"items\":[{\"siteURL\":\"https://events.example/spring\","
                    + "\"imageURLPattern\":\"https://events.example/@size_bucket.png\",\"eventType\":\"webLink\"}],\"speedInSecs\":5}}"),
            Map.entry("POST /1/functions/sns-profile:getVipBadgeSettings", "{\"result\":{\"entranceNotificationEnabled\":true,"
                    + "\"badgeEnabled\":true,\"badgeTier\":2}}"),
            Map.entry("GET /notifications/settings/following", "{\"global\":{\"senderName\":\"following\",\"enabled\":true},"
                    + "\"user\":[{\"name\":\"Bo\",\"enabled\":false,\"senderId\":\"meetme:user:43\"}]}"));

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path" with the query, and their bodies. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String call = request.getMethod() + " " + request.getPath();
                // the body first, so a test that saw the request finds its body
                bodies.put(call, request.getBody().readUtf8());
                requests.add(call);
                String answer = ANSWERS.getOrDefault(call.split("\\?")[0], ANSWERS.get(request.getPath()));
                return answer == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(answer);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(ParseConfig.SERVER_PROPERTY, server.url("/1").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // the signed-in user's session, which the live server's requests exchange for its OAuth token
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("password", "s1").commit();
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(ParseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /** The live library's component, as its screens look it up. */
    private static SnsDiComponent live() {
        return SnsLiveLookup.get(RuntimeEnvironment.getApplication());
    }

    /** The data component the live library's screens read, as the app builds it for the signed-in user. */
    private static SnsDataComponent data() {
        return live().dataComponent;
    }

    private static <T> T answer(TestObserver<T> observer) throws InterruptedException {
        ConversationsScreenTest.waitFor(() -> observer.valueCount() > 0 || !observer.errors().isEmpty());
        observer.assertNoErrors();
        return observer.values().get(observer.valueCount() - 1);
    }

    /** The first request the server took whose "METHOD path" starts so, once it came. */
    private String request(String start) throws InterruptedException {
        Idle.idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith(start)));
        return requests.stream().filter(r -> r.startsWith(start)).findFirst().get();
    }

    /** The gift menu's gifts are the server's live catalog. */
    @Test
    public void giftMenuListsTheServersLiveCatalog() throws Exception {
        List<VideoGiftProduct> gifts = answer(data().gifts().getVideoGifts().test());
        assertEquals("rose", gifts.get(0).getId());
        assertEquals("Rose", gifts.get(0).getName());
    }

    /** The live feed labels battles with the server's suggested battle tags. */
    @Test
    public void liveFeedBattleTagsComeFromTheServer() throws Exception {
        List<SnsTag> tags = answer(data().battles().getSuggestedTags().test());
        assertEquals("Dance", tags.get(0).getDisplayName());
    }

    /** The live tabs' date night check reads the server's date night status. */
    @Test
    public void dateNightStatusComesFromTheServer() throws Exception {
        SnsDateNightEventStatus status = answer(data().nextDate().dateNightStatus().test());
        assertTrue(status.isActive());
        assertEquals(Long.valueOf(1700003600000L), status.getEndDate());
    }

    /** A next guest viewer's place in the queue comes from the server. */
    @Test
    public void nextGuestQueuePlaceComesFromTheServer() throws Exception {
        NextGuestClientStatus status = answer(data().nextGuest().clientStatus("b1").test());
        assertEquals(4, status.getNumberInQueue());
        assertTrue(status.getWasParticipant());
    }

    /** The recharge menu's products are the server's currency catalog for the Google payment type. */
    @Test
    public void rechargeCatalogComesFromTheServer() throws Exception {
        List<PaymentProduct> products = answer(data().payments().getPaymentCatalog(PaymentType.GOOGLE).test());
        assertEquals("sku.d100", products.get(0).getStoreSku());
        assertTrue(request("GET /payments/catalogs/currency/products").contains("paymentType=google"));
    }

    /** The live bonus named by the live config is asked of the server's promotions. */
    @Test
    public void liveBonusPromotionComesFromTheServer() throws Exception {
        Promotion promotion = answer(data().promotions().getPromotionInfo(true).test());
        assertEquals(PromotionStatus.ELIGIBLE, promotion.getStatus());
        assertEquals(50, promotion.getAmount());
    }

    /** The streamer's challenge dialog creates the challenge at the server with the config's first goal. */
    @Test
    public void challengeDialogCreatesTheChallengeAtTheServer() throws Exception {
        ChallengesStartViewModel model = factory().create(ChallengesStartViewModel.class);
        Idle.idleUntil(() -> Boolean.TRUE.equals(model.getConfigAvailable().getValue()));
        model.createChallenge("b1", "Dance off");
        Idle.idleUntil(() -> model.getCreateChallengeSuccess().getValue() != null || model.getCreateChallengeError().getValue() != null
                || requests.contains("POST /challenges"));
        String body = bodies.get(request("POST /challenges"));
        assertTrue(body, body.contains("Dance off") && body.contains("100") && body.contains("b1"));
    }

    /** The streamer's goal ends at the server and the goal view model says it was canceled. */
    @Test
    public void goalEndsAtTheServer() throws Exception {
        GoalsViewModel model = (GoalsViewModel) live().goalsViewModelFactory.get();
        model.endGoal("g1");
        Idle.idleUntil(() -> model.getGoalCanceled().getValue() != null);
        assertTrue(model.getGoalCanceled().getValue());
        assertTrue(requests.contains("DELETE /goals/g1"));
    }

    /** The chat's shoutout product comes from the server's shoutout config. */
    @Test
    public void shoutoutProductComesFromTheServer() throws Exception {
        ShoutoutConfig config = answer(data().shoutouts().getShoutoutConfig().test());
        assertEquals("shout1", config.getProductId());
    }

    /** A claimed code gives the awards the server says. */
    @Test
    public void claimedCodeGivesTheServersAwards() throws Exception {
        ClaimCodeInfo info = answer(data().claimCode().claimCode("SPRING").test());
        assertEquals(25L, info.getAwards().get(0).getAmount());
        assertTrue(bodies.get("POST /claim-codes/claim").contains("SPRING"));
    }

    /** Whether the user takes video calls is the server's setting. */
    @Test
    public void videoCallSettingsComeFromTheServer() throws Exception {
        VideoCallSettingsResponse settings = answer(data().videoCall().getSettings().test());
        assertTrue(settings.getAcceptVideoCalls());
    }

    /** A viewer's pending guest request that must end is ended at the server. */
    @Test
    public void pendingGuestRequestEndsAtTheServer() throws Exception {
        GuestViewModel model = (GuestViewModel) live().guestViewModelFactory.get();
        model.setTerminateRequestNeeded();
        model.onGuestRequested(new TmgSnsVideoGuestBroadcast("g1", null, null, "pending", null, null));
        assertEquals("DELETE /live/guests/g1", request("DELETE /live/guests/"));
    }

    /** The favorites screen's push settings come from the server's following settings. */
    @Test
    public void favoritesPushSettingsComeFromTheServer() throws Exception {
        PushNotificationsSettingsData settings = answer(
                data().pushNotificationsRepository().getPushNotificationSettings(PushNotificationsSenderControl.FOLLOWING).test());
        assertTrue(settings.getGlobalSetting().getEnabled());
        assertEquals("meetme:user:43", settings.getItems().get(0).getSenderId());
    }

    /** A contest's leaderboard tab pages through the server's entries of that contest. */
    @Test
    public void contestLeaderboardListsTheServersEntries() throws Exception {
        SnsLeaderboardPaginatedCollection page = answer(data().contests().getContestLeaderboard("c1", 20, null).test());
        assertEquals(1, page.getItems().size());
        assertEquals("c2", page.getNextCursor());
        assertTrue(requests.contains("GET /contests/contests/c1/leaderboard?limit=20"));
    }

    /** The fans list's next page of the all-time leaderboard is asked of the server by its cursor. */
    @Test
    public void allTimeLeaderboardNextPageComesFromTheServer() throws Exception {
        answer(data().snsLeaderboards().getAllTimeLeaderboard("u1", "DMD", "week", null, 20, null).test());
        answer(data().snsLeaderboards().getAllTimeLeaderboard("u1", "DMD", "week", "c2", 20, null).test());
        assertTrue(requests.toString(), requests.contains("GET /leaderboards/u1/DMD/week?cursor=c2&limit=20"));
    }

    /** The subscriber settings screens' chat colours are the server's options. */
    @Test
    public void subscriberChatColoursComeFromTheServer() throws Exception {
        signInToTheLiveServer();
        SubscriberSettingsConfig config = answer(data().subscriptions().settingsConfig().test());
        assertEquals("gold", config.getChatColors().get(0).getId());
    }

    /** A gift sent from the gift menu is posted to the broadcast with its price and recipient. */
    @Test
    public void giftSentToTheBroadcasterReachesTheServer() throws Exception {
        assertTrue(answer(data().gifts().sendBroadcasterGift("rose", "meetme:user:43", "b1",
                new CurrencyAmount("DIAMONDS", 10f), null).test()));
        String body = bodies.get("POST /gifts/broadcasts/b1");
        assertTrue(body, body.contains("rose") && body.contains("meetme:user:43"));
    }

    /** A tracked live event is kept and sent to the server in a batch when the app goes to the background. */
    @Test
    public void trackedLiveEventsAreSentWhenTheAppGoesToTheBackground() throws Exception {
        signInToTheLiveServer();
        data().events().trackEvent(new SnsEventScreenView("shown", "camera_permission", "dialog", null, null));
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        Idle.idleUntil(() -> {
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            return bodies.containsKey("POST /events/client");
        });
        assertTrue(bodies.get("POST /events/client").contains("s_tmg_mobile_screen_view"));
    }

    /** The streamer's hearts switch, listed in the config's settings menu, is kept as the streamer flips it. */
    @Test
    public void streamerHeartsSwitchIsKept() throws Exception {
        boolean before = answer(data().settings().isHeartsEnabled().test());
        assertEquals(!before, answer(data().settings().toggleHeartsEnabled().test()));
        assertEquals(!before, answer(data().settings().isHeartsEnabled().test()));
    }

    /** A streamer kicks a viewer out of the broadcast at the Parse server. */
    @Test
    public void viewerKickedFromTheBroadcastAtTheParseServer() throws Exception {
        assertTrue(answer(data().bouncer().kickUser("u7", "u42", "b1").test()));
        String body = bodies.get("POST /1/functions/sns-bouncer:kickUser");
        assertTrue(body, body.contains("u7") && body.contains("b1"));
    }

    /** The leaderboard's global tab pages through the Parse server's leaders. */
    @Test
    public void globalLeaderboardComesFromTheParseServer() throws Exception {
        GetLeaderboardResponse page = answer(data().leaderboard().getLeaderboard(LeaderboardId.DIAMONDS, TimeSlice.WEEK, 0, "meetme").test());
        assertEquals("Di", page.getUsers().get(0).getUserDetails().getFirstName());
        assertEquals(250, page.getUsers().get(0).getEarnings());
        assertTrue(bodies.get("POST /1/functions/sns-leaderboards:getLeaders").contains("diamonds"));
    }

    /** A viewer's report of the broadcaster reaches the Parse server with the broadcast's counts. */
    @Test
    public void broadcasterReportReachesTheParseServer() throws Exception {
        assertTrue(answer(data().broadcast().reportBroadcaster("b1", new ParseSnsUserDetails(Map.of("objectId", "u42"))).test()));
        String body = bodies.get("POST /1/functions/sns-broadcast:reportBroadcaster");
        assertTrue(body, body.contains("u42") && body.contains("viewersCount"));
    }

    /** The live feed's announcement ribbon holds the Parse server's web link events and its paging speed. */
    @Test
    public void liveFeedRibbonComesFromTheParseServer() throws Exception {
        AnnouncementsResponse ribbon = answer(live().announcementsRepositoryProvider.get().getAnnouncements(false).test());
        assertEquals("https://events.example/spring", ribbon.getAnnouncements().get(0).getWebUrl());
        assertEquals(5000, ribbon.getAutoPageInterval());
    }

    /** The VIP settings screen shows the badge settings the Parse server keeps for the user. */
    @Test
    public void vipSettingsScreenShowsTheParseServersBadgeSettings() throws Exception {
        VipSettingsViewModel model = factory().create(VipSettingsViewModel.class);
        model.getVipSettings().observeForever(settings -> { });
        Idle.idleUntil(() -> model.getVipSettings().getValue() != null);
        assertEquals(SnsBadgeTier.TIER_2, model.getVipSettings().getValue().getBadgeTier());
        assertTrue(model.getVipSettings().getValue().getEntranceNotificationEnabled());
    }

    /** A VIP settings change after one that the Parse server failed still reaches the server and is confirmed. */
    @Test
    public void vipSettingsChangeAfterAFailedOneReachesTheParseServer() throws Exception {
        Dispatcher answers = server.getDispatcher();
        List<String> updates = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (!request.getPath().endsWith("sns-profile:updateVipBadgeSettings")) {
                    return answers.dispatch(request);
                }
                updates.add(request.getBody().readUtf8());
                // the first change fails on the server, the next one is saved
                return updates.size() == 1 ? new MockResponse().setResponseCode(500).setBody("{\"code\":1,\"error\":\"unavailable\"}")
                        : new MockResponse().setBody("{\"result\":{\"entranceNotificationEnabled\":false,\"badgeEnabled\":false,\"badgeTier\":2}}");
            }
        });
        VipSettingsViewModel model = factory().create(VipSettingsViewModel.class);
        model.setBroadcastId("b1");
        TestObserver<SnsVipBadgeSettings> changes = model.getVipSettingsChanged().test();
        model.updateVipSettings(true, false);
        Idle.idleUntil(() -> updates.size() == 1);
        // time for the failed answer to reach the view model
        Thread.sleep(500);
        model.updateVipSettings(false, false);
        assertFalse(answer(changes).getBadgeEnabled());
        assertTrue(updates.toString(), updates.size() == 2 && updates.get(1).contains("\"entranceNotificationEnabled\":false"));
    }

    /** The live library's first request exchanges the user's session for the live server's token. */
    private void signInToTheLiveServer() throws InterruptedException {
        answer(data().config().getLiveConfig().take(1).test());
        request("POST /oauth/token");
    }

    private static ViewModelProvider.Factory factory() {
        return live().viewModelFactory.get();
    }
}
