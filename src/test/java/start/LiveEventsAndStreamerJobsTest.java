/*
 * Starts the app in Robolectric against one MockWebServer that answers for the API, the live
 * server and the Parse server, then drives live screens and checks what they show or which
 * requests they send. The screens covered are the bonus history, guest joining and ending, gift
 * messages, battles, next date, the streamer's menu, the viewers list, the mini profile and the
 * leaderboard. Before each test, signIn points the three server properties at the mock server,
 * runs StartupProvider.create() and stores a signed-in user id; stop clears the properties and
 * shuts the server down. The dispatcher records every request in requests, so a test can wait on
 * what was sent, and answers by path. The helpers open home or go live, lay out a RecyclerView at
 * a fixed size, fire the engine's first-frame callback, and search nested fragment managers.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import com.meetme.broadcast.BroadcastService;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.bonus.StreamerBonusActivity;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.data.model.levels.Level;
import io.wondrous.sns.data.model.levels.LevelGroup;
import io.wondrous.sns.data.tmg.TmgSnsVideoGuestBroadcast;
import io.wondrous.sns.leaderboard.main.LeaderboardTopDiamondsFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;
import io.wondrous.sns.ui.BroadcastFansFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * Live jobs from the program's start, the live server (and the Parse server) on one test server:
 * the streamer's bonus history, a broadcast's viewers, ...
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEventsAndStreamerJobsTest {

    /**
     * Broadcast b1's streamer profile, user 42. The feed, broadcast and battle answers all use it,
     * so they agree on who is streaming.
     */
    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /**
     * The only viewer the viewers answer lists. The viewers-list tests wait for its first name,
     * and the mini-profile test expects its user id in the getMiniProfile request.
     */
    private static final String VIEWER = "{\"viewerId\":\"v7\",\"diamonds\":30,\"user\":{\"userId\":\"meetme:user:7\",\"network\":\"meetme\","
            + "\"firstName\":\"Cy\",\"displayName\":\"Cy Lo\"}}";

    /**
     * JUnit builds a new test instance for each test, so each test gets its own server and its own
     * request list.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        // The dispatcher runs on the server's threads while the test thread reads requests, which
        // is why requests is a CopyOnWriteArrayList.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string, which is why some branches below match by
                // prefix or on a trailing "?".
                String path = request.getPath();
                // Each request is recorded before it is answered, so a request that gets a 404
                // still shows in requests.
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                // The branches are tried top to bottom and the first match answers.
                if (path.equals("/config")) {
                    // Live config: it turns on streamer tools, the monthly bonus with history,
                    // guest streaming, next date, battles with start and skip, and the leaderboard
                    // in stream, and it orders the streamer's buttons as guest, battles, overflow.
                    // Each of these is checked by a test below.
                    return new MockResponse().setBody("{\"config\":{\"live\":{"
                            + "\"streamerTools\":{\"enabled\":true,\"minDiamonds\":1000},"
                            + "\"streamerMonthlyBonus\":{\"enabled\":true,\"minDiamonds\":1000,\"maxDaysToCheckPayment\":31,"
                            + "\"historyEnabled\":true},\"guestStreaming\":{\"enabled\":true}},\"nextDate\":{\"enabled\":true,\"gameButtonVisible\":true},"
                            + "\"battles\":{\"enabled\":true,\"canStartBattle\":true,\"canSkipBattle\":true},"
                            + "\"streamerButtonsSort\":[\"guest\",\"battles\",\"overflow\"],\"leaderboard\":{\"enabledInStream\":true}},\"experiments\":[]}");
                } else if (path.endsWith(":getLifetimeDiamonds")) {
                    // A lifetime-diamonds answer of 5000, above both minDiamonds values of 1000 in
                    // the config.
                    return new MockResponse().setBody("{\"result\":5000}");
                } else if (path.startsWith("/streamer-bonus/history")) {
                    // A single reward of 500 diamonds dated by lastMonth(); the bonus history test
                    // looks for "500" in the first row.
                    return new MockResponse().setBody("{\"rewards\":[{\"awardMonth\":" + lastMonth() + ",\"awardDiamonds\":500,"
                            + "\"bonusPercent\":2.5,\"timeInMinutes\":90,\"awardBonusDiamonds\":12}],\"metadata\":{\"nextCursor\":null}}");
                } else if (path.endsWith(":getLeaders")) {
                    // A single leader with earnings of 1900, which the leaderboard test expects
                    // drawn as "1,900" beside the display name.
                    return new MockResponse().setBody("{\"result\":{\"userList\":[{\"user\":{\"objectId\":\"d9\",\"networkUserId\":\"9\","
                            + "\"socialNetwork\":\"meetme\",\"firstName\":\"Dee\",\"displayName\":\"Dee L.\"},\"earnings\":1900,\"followed\":false}]}}");
                } else if (path.endsWith(":getCurrentUser")) {
                    return new MockResponse().setBody("{\"result\":{\"objectId\":\"u1234\"}}");
                } else if (path.equals("/sns/getToken")) {
                    // The token is answered as a bare JSON string, not an object.
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.startsWith("/live/feeds/")) {
                    // The feed holds only b1, with more false, so there is no next page to
                    // request.
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    // The signed-in user; id 1234 matches the user_id that signIn writes to the
                    // auth_storage preferences.
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.startsWith("/live/broadcasts/b1/viewers?")) {
                    return new MockResponse().setBody("{\"viewers\":[" + VIEWER + "],\"fans\":[],\"metadata\":{\"more\":false}}");
                } else if (path.equals("/live/broadcasts/b1/guests")) {
                    // The answer to a guest request: guest broadcast g1, still pending.
                    return new MockResponse().setBody("{\"guestBroadcastId\":\"g1\",\"status\":\"pending\"}");
                } else if (path.equals("/battles/battles/tags")) {
                    // A single tag, suggested and authorized, for the battle start dialog.
                    return new MockResponse().setBody("{\"tags\":[{\"name\":\"fun\",\"displayName\":\"Fun\",\"score\":1,\"suggested\":true,"
                            + "\"authorized\":true,\"allowedFeatures\":[]}]}");
                } else if (path.equals("/battles/broadcast/b1")) {
                    // An active battle on b1 between two streamers: b1 with 3 votes and b2 with 5.
                    // The battles test waits for the page to hold it.
                    return new MockResponse().setBody("{\"battleId\":\"t1\",\"tag\":\"fun\",\"state\":\"active\",\"roundDurationSeconds\":300,"
                            + "\"timeRemainingPillDurationSeconds\":30,\"cooldownSeconds\":60,\"streamers\":["
                            + "{\"broadcastId\":\"b1\",\"userId\":\"meetme:user:42\",\"streamClientId\":\"1\",\"votes\":3,\"profile\":" + STREAMER + "},"
                            + "{\"broadcastId\":\"b2\",\"userId\":\"meetme:user:43\",\"streamClientId\":\"2\",\"votes\":5,"
                            + "\"profile\":{\"userId\":\"meetme:user:43\",\"network\":\"meetme\",\"firstName\":\"Eve\"}}]}");
                } else if (path.equals("/live/broadcasts/b1")) {
                    // Broadcast b1, active, with 7 viewers; the same streamer as in the feed.
                    return new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"totalViewers\":7,\"user\":" + STREAMER + "}");
                } else if (path.endsWith(":getMiniProfile")) {
                    // Mini profile with a full name and age 30, which the dialog is expected to
                    // draw as the full name, a comma, and the age.
                    return new MockResponse().setBody("{\"result\":{\"userDetails\":{\"objectId\":\"d7\",\"firstName\":\"Cy\",\"fullName\":\"Cy Lo\","
                            + "\"age\":30,\"user\":{\"objectId\":\"u7\"}},\"isFollowing\":false,\"totalFollowers\":4}}");
                }
                // Any path not matched above gets a 404 with no body.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The server must be started before url() is called on it.
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        // The Parse base URL carries a "/1" prefix; the suffix matches above answer Parse calls
        // whatever prefix they come with.
        System.setProperty(ParseConfig.SERVER_PROPERTY, server.url("/1").toString());
        // The properties are set before StartupProvider.create() so that start-up sees the mock
        // server's address.
        Application app = RuntimeEnvironment.getApplication();
        // A fixed device id, so every run sees the same one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit writes synchronously, so the stored user id is in place before any screen reads
        // it.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // The properties are cleared so that a later test in the same JVM does not reach this
        // test's shut-down server.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(ParseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /** The first day of last month (UTC), in seconds, as the server dates a monthly award. */
    private static long lastMonth() {
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        month.add(Calendar.MONTH, -1);
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Milliseconds are divided by 1000, because the history answer gives awardMonth in
        // seconds.
        return month.getTimeInMillis() / 1000;
    }

    private static HomeMainFragment home() {
        // setup() takes the activity through create, start and resume.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If home started another activity as soon as it opened, that activity is answered with
        // RESULT_OK, so home carries on as if it had succeeded.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        // The main fragment sits in the screen_content container.
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Goes live from home's drawer: the streamer's broadcast screen, with the broadcast service bound. */
    private static SnsBroadcastActivity goLive() {
        HomeMainFragment main = home();
        // Picking the live-stream drawer item starts the broadcast activity.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LIFESTREAM);
        // The main looper is idled so the start posted by the drawer item runs before the started
        // intent is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        // The broadcast service is bound before the activity is built from that intent.
        LiveChatFromServerTest.bindService();
        return Robolectric.buildActivity(SnsBroadcastActivity.class, next).setup().get();
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 1920, since a RecyclerView creates view
     * holders only during layout; without this, findViewHolderForAdapterPosition returns null. It
     * returns the same list, so calls can be chained.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Once the page has loaded broadcast b1, the engine decodes the streamer's first frame (the viewer joins), until done. */
    private static void showStreamersVideoUntil(BroadcastService service, LiveBroadcastActivityHelper helper, BooleanSupplier done)
            throws InterruptedException {
        // The callback fires again on every poll until done holds, as long as the service's
        // streamer channel is b1 and the page's video has data. This way the wait does not depend
        // on which poll the page became ready on; the call reports uid 1 at 640 by 360.
        Idle.idleUntil(() -> {
            BroadcastFragment page = helper.findBroadcastFragment();
            if (!done.getAsBoolean() && "b1".equals(service.getStreamer().channelName) && page != null && page.video.isDataAvailable()) {
                service.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            }
            return done.getAsBoolean();
        });
    }

    /** The first fragment of the type under the fragment manager, at any depth. */
    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // The search descends only into added fragments, because getChildFragmentManager
            // throws on a fragment that is not attached.
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        // Returns null when no fragment of the type is found at any depth.
        return null;
    }

    /** A streamer's live tab shows the payout dialog; its "view bonus" opens the bonus history, which lists last month's award. */
    @Test
    public void theBonusHistoryListsTheServersAwards() throws Exception {
        HomeMainFragment main = home();
        // Selecting the stream-feed item opens the live browse tab inside contentFragment's
        // container.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STREAM_FEED);
        // A one-element array lets the polling lambda hand the dialog it found back to the test.
        DialogFragment[] payout = new DialogFragment[1];
        Idle.idleUntil(() -> {
            Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
            // The payout dialog is searched for only under the live browse tab, at any depth.
            payout[0] = tab instanceof SnsLiveBrowseFragment ? find(tab.getChildFragmentManager(), DialogFragment.class) : null;
            // The wait ends only once the dialog's view exists and its view-bonus button is
            // visible, so the click below reaches a shown button.
            return payout[0] != null && payout[0].getView() != null
                    && payout[0].requireView().findViewById(sns.core.R.id.sns_streamer_bonus_payout_view_bonus).getVisibility() == View.VISIBLE;
        });
        payout[0].requireView().findViewById(sns.core.R.id.sns_streamer_bonus_payout_view_bonus).performClick();
        Intent history;
        // Started intents are taken one by one until the bonus activity's intent appears; any
        // intents started before it are skipped.
        do {
            history = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!StreamerBonusActivity.class.getName().equals(history.getComponent().getClassName()));
        // The bonus activity is built from the intent the click started, so it gets that intent's
        // extras.
        StreamerBonusActivity screen = Robolectric.buildActivity(StreamerBonusActivity.class, history).setup().get();
        Idle.idleUntil(() -> {
            RecyclerView list = screen.findViewById(sns.core.R.id.sns_bonus_history_recycler_view);
            // layOut runs on every poll, so view holders are created once the adapter has the
            // server's reward.
            return list != null && layOut(list).findViewHolderForAdapterPosition(0) != null;
        });
        RecyclerView list = screen.findViewById(sns.core.R.id.sns_bonus_history_recycler_view);
        assertTrue(LiveChatFromServerTest.shows(list.findViewHolderForAdapterPosition(0).itemView, "500"));
    }

    /** With guest streaming on in the live config, a viewer's guest item (after its intro) asks the live server to join as a guest. */
    @Test
    public void aViewerAsksToJoinAsAGuest() throws Exception {
        // Camera and microphone are granted before watching, for the guest flow.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveChatFromServerTest.bindService();
        // watch() opens broadcast b1 as a viewer, after bindService() has bound the service.
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The guest item is tapped only once the broadcast and its user details have loaded and
        // the item is visible.
        Idle.idleUntil(() -> helper.getBroadcast() != null && helper.getBroadcast().getUserDetails() != null
                && helper.viewerOverflowMenu.guestView.getVisibility() == View.VISIBLE);
        // The first tap shows the guest intro dialog rather than sending a request.
        helper.viewerOverflowMenu.guestView.performClick();
        Idle.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("GuestBroadcastJoinNueFragment") != null);
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GuestBroadcastJoinNueFragment")).dismiss();
        helper.viewerOverflowMenu.guestView.performClick();
        Idle.idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("POST /live/broadcasts/b1/guests ")));
    }

    /** A viewer whose guest broadcast is active ends it and watches as a viewer again. */
    @Test
    public void aGuestEndsHerGuestBroadcast() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(() -> helper.getBroadcast() != null && helper.getBroadcast().getUserDetails() != null);
        // The helper is given an active guest broadcast directly instead of going through the
        // server; ending it must clear the field.
        helper.guestBroadcast = new TmgSnsVideoGuestBroadcast("g1", null, "7", "active", helper.getBroadcast(), null);
        helper.endGuestBroadcast();
        assertNull(helper.guestBroadcast);
    }

    /** A gift message added to a broadcast page's gift animations keeps its sender's name, photo and level. */
    @Test
    public void aGiftMessageKeepsItsSender() throws Exception {
        LiveChatFromServerTest.bindService();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) LiveChatFromServerTest.watch().getBroadcastCallback();
        Idle.idleUntil(() -> helper.findBroadcastFragment() != null && helper.findBroadcastFragment().giftAnimations != null);
        AnimatingGiftMessagesView gifts = helper.findBroadcastFragment().giftAnimations;
        // A level with empty lists and the NONE group, kept so its identity can be compared with
        // assertSame below.
        Level level = new Level("l1", "Level 1", "L1", null, LevelGroup.NONE, 0, null, null, null, Collections.emptyList(), Collections.emptyList());
        // With battle gift reveals queued, the message goes to heldBattleMessages instead of
        // animating, so the test can read its data.
        gifts.setShouldQueueBattleGiftReveal(true);
        gifts.addGiftMessage("Cy", "u7", "https://img/cy.jpg", null, "https://img/rose.png", false, "rose", level, Collections.emptySet());
        AnimatingGiftMessagesView.GiftMessageData held = gifts.heldBattleMessages.get(0);
        // Name and avatar are compared in one string, so a failure shows both.
        assertEquals("Cy https://img/cy.jpg", held.senderName + " " + held.avatarUrl);
        assertSame(level, held.level);
    }

    /** A viewer's broadcast that the live server answers as in a battle shows the battle on its page. */
    @Test
    public void aViewersBroadcastShowsItsBattle() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The wait ends when the page holds the server's battle and its battles view is visible.
        showStreamersVideoUntil(service, helper, () -> helper.findBroadcastFragment().battle != null
                && helper.findBroadcastFragment().battlesView.getVisibility() == View.VISIBLE);
        // Both flags come from the config's battles section.
        assertTrue(helper.broadcastViewModel.battlesEnabled && helper.broadcastViewModel.battleSkipEnabled);
    }

    /** With next date on in its config, a viewer's broadcast starts its next date part once the viewer joins. */
    @Test
    public void aViewersBroadcastStartsNextDate() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The wait ends once the helper's next-date helper is the viewer's kind, which needs the
        // viewer to have joined.
        showStreamersVideoUntil(service, helper, () -> helper.nextDateHelper instanceof ViewerNextDateHelper);
    }

    /** The engine's interruption of a viewer's broadcast with next date on shows the interruption's message. */
    @Test
    public void anInterruptedNextDateBroadcastShowsTheInterruption() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) LiveChatFromServerTest.watch().getBroadcastCallback();
        showStreamersVideoUntil(service, helper, () -> helper.nextDateHelper instanceof ViewerNextDateHelper);
        // The engine's interruption is fired only after the viewer has joined.
        service.getListeners().onConnectionInterrupted();
        // The expected text is the interruption message the app shows, matched exactly as it is
        // spelled.
        Idle.idleUntil(() -> LiveChatFromServerTest.shows(helper.interruptionView, "Broadcast interuption"));
    }

    /**
     * Going live from the drawer: the streamer's bottom menu holds the buttons the streamer's config orders, and its
     * battles button opens the battle's start dialog.
     */
    @Test
    public void theStreamersMenuFollowsItsConfig() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // Three children: guest, battles and overflow, in the config's streamerButtonsSort order.
        Idle.idleUntil(() -> helper.streamerMenuView.getChildCount() == 3);
        assertEquals("guest", helper.streamerMenuView.getChildAt(0).getContentDescription());
        assertEquals("battles", helper.streamerMenuView.getChildAt(1).getContentDescription());
        // The battles button's icon is clicked, not the button itself.
        helper.streamerMenuView.getBattlesView().getIcon().performClick();
        Idle.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("BattlesStartDialog") != null);
    }

    /** A guest request while the streamer's viewers list is open closes the list. */
    @Test
    public void aGuestRequestClosesTheStreamersViewersList() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The wait also covers the config's guest streaming flag, so the helper treats guest
        // requests as enabled.
        Idle.idleUntil(() -> helper.streamerMenuView.getChildCount() == 3 && helper.broadcastViewModel.isGuestBroadcastEnabled());
        // A plain dialog under the "fragments:fans" tag takes the place of the viewers list here.
        new DialogFragment().show(helper.getHostFragmentManager(), "fragments:fans");
        // Pending transactions are run so the dialog is added before closeFansDialog looks for it.
        helper.getHostFragmentManager().executePendingTransactions();
        // A pending guest request is added before the close.
        helper.guestBroadcasts.add(new TmgSnsVideoGuestBroadcast("g1", null, "7", "pending", null, null));
        helper.closeFansDialog();
        assertNull(helper.getHostFragmentManager().findFragmentByTag("fragments:fans"));
    }

    /** A viewer's tap on the broadcast's diamond count opens its viewers, listed from the live server by name. */
    @Test
    public void theDiamondCountOpensTheViewersList() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(() -> helper.getBroadcast() != null && helper.getBroadcast().getUserDetails() != null);
        // Tapping the diamond count opens the viewers list.
        helper.coinsText.performClick();
        BroadcastFansFragment[] fans = new BroadcastFansFragment[1];
        // The assignment inside the condition keeps the fragment the last poll found, for the
        // render below.
        Idle.idleUntil(() -> (fans[0] = find(screen.getSupportFragmentManager(), BroadcastFansFragment.class)) != null
                && fans[0].viewersRecycler != null && fans[0].viewersRecycler.getAdapter() != null
                && LiveChatFromServerTest.shows(layOut(fans[0].viewersRecycler), "Cy"));
        // The sheet's window draws with the list's section header.
        StartApp.render(fans[0].requireView().getRootView());
    }

    /** A tap on a viewer's row opens her mini profile, which loads her from the server and draws her name. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aViewersRowOpensHerMiniProfile() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        ((LiveBroadcastActivityHelper) screen.getBroadcastCallback()).coinsText.performClick();
        BroadcastFansFragment[] fans = new BroadcastFansFragment[1];
        Idle.idleUntil(() -> (fans[0] = find(screen.getSupportFragmentManager(), BroadcastFansFragment.class)) != null
                && fans[0].viewersRecycler != null && LiveChatFromServerTest.shows(layOut(fans[0].viewersRecycler), "Cy"));
        // The last laid-out child is the only viewer's row, which comes after the section header.
        fans[0].viewersRecycler.getChildAt(fans[0].viewersRecycler.getChildCount() - 1).performClick();
        LegacyMiniProfileDialogFragment[] profile = new LegacyMiniProfileDialogFragment[1];
        Idle.idleUntil(() -> (profile[0] = find(screen.getSupportFragmentManager(), LegacyMiniProfileDialogFragment.class)) != null
                && profile[0].mNameText != null && "Cy Lo, 30".contentEquals(profile[0].mNameText.getText()));
        // The request list is the failure message, so a failed check shows what was sent.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains(":getMiniProfile") && r.contains("meetme:user:7")));
        // the window drawn as the start command draws it shows her name readably
        assertTrue(StartApp.readable(StartApp.render(profile[0].requireView().getRootView()), profile[0].mNameText));
    }

    /** A viewer's leaderboard item opens the leaderboard sheet, whose board lists the users the server's leaderboard answers, by name with their earnings. */
    @Test
    public void theLeaderboardSheetListsTheServersLeaders() throws Exception {
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The leaderboard item is tapped only once it is visible, which follows from the config's
        // enabledInStream.
        Idle.idleUntil(() -> helper.getBroadcast() != null && helper.viewerOverflowMenu.leaderboardView.getVisibility() == View.VISIBLE);
        helper.viewerOverflowMenu.leaderboardView.performClick();
        LeaderboardTopDiamondsFragment[] board = new LeaderboardTopDiamondsFragment[1];
        // The board must show both the display name and the earnings formatted with a thousands
        // separator.
        Idle.idleUntil(() -> (board[0] = find(screen.getSupportFragmentManager(), LeaderboardTopDiamondsFragment.class)) != null
                && board[0].getView() != null
                && LiveChatFromServerTest.shows(layOut(board[0].requireView().findViewById(sns.core.R.id.snsLeaderboardView)), "Dee L.")
                && LiveChatFromServerTest.shows(board[0].requireView().findViewById(sns.core.R.id.snsLeaderboardView), "1,900"));
    }
}
