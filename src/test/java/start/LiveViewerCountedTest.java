package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.View;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.ui.ChatMessagesFragment;
import io.wondrous.sns.util.ConfigurableMiniProfileFragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * A viewer opens a broadcast from home's live tab: once the channel is joined and the streamer's
 * video shows, the screen tells the live server it views the broadcast, the chat shows the server's messages (and
 * a viewer's join and a gift) and the title the streamer's name.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewerCountedTest {

    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    private static final String MESSAGE = "{\"__type\":\"Object\",\"className\":\"SnsChatMessage\",\"chatName\":\"b1\","
            + "\"type\":\"message\",\"text\":\"Hello there\",\"participant\":{\"__type\":\"Object\",\"className\":\"SnsChatParticipant\","
            + "\"chatName\":\"b1\",\"userId\":\"u7\",\"userDetails\":{\"objectId\":\"u7\",\"firstName\":\"Cy\",\"fullName\":\"Cy Lo\"}}}";

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** Whether the live server answers the view with the viewer blocked by the streamer. */
    private volatile boolean blocked;

    /** Whether the config turns the viewer's levels on (the level catalog is not served). */
    private volatile boolean levelsOn;

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                String body = request.getBody().readUtf8();
                requests.add(request.getMethod() + " " + path + " " + body);
                if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.startsWith("/live/feeds/trending")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.equals("/live/broadcasts/b1")) {
                    return new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"totalViewers\":7,\"user\":" + STREAMER + "}");
                } else if (path.equals("/live/broadcasts/b1/viewers") && request.getMethod().equals("POST")) {
                    return new MockResponse().setBody("{\"viewerId\":\"v1\",\"blocked\":" + blocked + ",\"user\":{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}}");
                } else if (path.equals("/1/functions/sns-chat:getChat")) {
                    return result("{\"name\":\"b1\",\"isPrivate\":false}");
                } else if (path.equals("/1/functions/sns-chat:getMessageEvents")) {
                    // The message once, on the second poll (the chat drops messages that come before the
                    // viewer's levels): later polls send back the answer's time.
                    return result(!body.contains("t0") && !body.contains("t1") ? "{\"time\":\"t0\",\"events\":[]}"
                            : "{\"time\":\"t1\",\"events\":" + (body.contains("t1") ? "[]" : "[{\"event\":\"create\",\"object\":" + MESSAGE + "},"
                            + "{\"event\":\"create\",\"object\":" + MESSAGE.replace("\"message\"", "\"viewer\"").replace("u7", "u8")
                            .replace("\"firstName\":\"Cy\",\"fullName\":\"Cy Lo\"", "\"firstName\":\"Di\",\"fullName\":\"Di\"") + "}]") + "}");
                } else if (path.equals("/1/functions/sns-chat:getGiftEvents")) {
                    // A gift once, on the second poll: its text names the product.
                    return result(!body.contains("t0") && !body.contains("t1") ? "{\"time\":\"t0\",\"events\":[]}"
                            : "{\"time\":\"t1\",\"events\":" + (body.contains("t1") ? "[]" : "[{\"event\":\"create\",\"object\":"
                            + MESSAGE.replace("\"message\"", "\"gift\"").replace("Hello there", "rose") + "}]") + "}");
                } else if (path.equals("/gifts/catalogs/live/products/rose")) {
                    return new MockResponse().setBody("{\"productId\":\"rose\",\"productSku\":\"rose\",\"name\":\"A Rose\","
                            + "\"purchase\":{\"price\":10,\"currency\":\"DIAMONDS\"},\"exchange\":{\"price\":5,\"currency\":\"POINTS\"},"
                            + "\"imageName\":\"rose.png\",\"categories\":[],\"animationNames\":[]}");
                } else if (path.equals("/config")) {
                    // The live config shows the chat's notices of viewers who join, the mini profile's new design, polls and the in-stream leaderboard.
                    return new MockResponse().setBody("{\"config\":{" + (levelsOn ? "\"levels\":{\"enabled\":true,\"viewer\":{\"enabled\":true}}," : "") + "\"live\":{\"joinNotifications\":{\"viewerEnabled\":true},"
                            + "\"miniProfile\":{\"newDesign\":{\"enabled\":true}},\"polls\":{\"enabled\":true}},\"leaderboard\":{\"enabledInStream\":true}},\"experiments\":[]}");
                } else if (path.startsWith("/1/functions/sns-chat:get") && path.endsWith("Events")) {
                    return result("{\"time\":\"t1\",\"events\":[]}");
                } else if (path.endsWith(":getCurrentUser")) {
                    return result("{\"objectId\":\"u1234\"}");
                } else if (path.equals("/1/functions/sns-chat:getParticipants")) {
                    return result("{\"participants\":[],\"score\":\"0\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(ParseConfig.SERVER_PROPERTY, server.url("/1").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(ParseConfig.SERVER_PROPERTY);
        ((ConfigurableMiniProfileFragmentManager) ConfigurableMiniProfileFragmentManager.instance).modernDialogEnabled = false;
        server.shutdown();
    }

    /** Whether the live server was told of the view. */
    private boolean viewTold() {
        return requests.stream().anyMatch(r -> r.startsWith("POST /live/broadcasts/b1/viewers "));
    }

    /**
     * Once the viewer is on the channel and the page has loaded its broadcast, the engine decodes the streamer's
     * (uid 1) first frame; it is reported again on each wait until done, as the screen awaits it on its own thread.
     */
    private static void showStreamersVideoUntil(BroadcastService service, LiveBroadcastActivityHelper helper,
            BooleanSupplier done) throws InterruptedException {
        Idle.idleUntil(() -> {
            BroadcastFragment page = helper.findBroadcastFragment();
            if (!done.getAsBoolean() && "b1".equals(service.getStreamer().channelName) && page != null && page.video.isDataAvailable()) {
                service.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            }
            return done.getAsBoolean();
        });
    }

    private static MockResponse result(String json) {
        return new MockResponse().setBody("{\"result\":" + json + "}");
    }

    /**
     * Home's trending card opens the broadcast, whose page loads it from the live server; the viewer's
     * join, once the streamer's video shows, tells the server of the view, and on its answer the chat
     * starts: it asks the Parse server for the broadcast's chat messages and shows them as rows.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theViewIsToldAndTheServersChatShowsOnceTheStreamersVideoShows() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        AbsLiveFeedFragment<?> page = LiveViewerJoinTest.trendingPage();
        ConversationsScreenTest.waitFor(() -> "b1".equals(LiveViewerJoinTest.firstBroadcast(page)));
        Intent[] opened = new Intent[1];
        int[] waits = new int[1];
        Idle.idleUntil(() -> {
            // A tap that comes before the feed's live settings is dropped by the feed: the user taps again.
            if (waits[0]++ % 60 == 0) {
                page.onFeedItemClicked(page.adapter.getCurrentList().get(0));
            }
            Intent started;
            while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(SnsBroadcastActivity.class.getName())) {
                    opened[0] = started;
                }
            }
            return opened[0] != null;
        });
        SnsBroadcastActivity screen = Robolectric.buildActivity(SnsBroadcastActivity.class, opened[0]).setup().get();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        showStreamersVideoUntil(service, helper, this::viewTold);
        Idle.idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("POST /1/functions/sns-chat:getMessageEvents {\"chatName\":\"b1\"")));
        // The server's message shows as a row of the chat list in the drawn window, its text and sender's name readable
        // on the black screen, with no VIP join banner.
        ChatMessagesFragment chat = helper.chatMessagesFragment;
        Idle.idleUntil(() -> StartApp.render(screen.getWindow().getDecorView()) != null
                && LiveChatFromServerTest.shows(chat.recyclerView, "Hello there")
                && LiveChatFromServerTest.shows(chat.recyclerView, "Di " + screen.getString(io.wondrous.sns.core.R.string.sns_broadcast_chat_joined))
                && LiveChatFromServerTest.shows(chat.recyclerView, "A Rose"));
        View row = null;
        for (int i = 0; i < chat.recyclerView.getChildCount(); i++) {
            if (LiveChatFromServerTest.shows(chat.recyclerView.getChildAt(i), "Hello there")) {
                row = chat.recyclerView.getChildAt(i);
            }
        }
        assertTrue(row.getBottom() <= chat.recyclerView.getHeight());
        assertEquals(View.GONE, row.findViewById(io.wondrous.sns.core.R.id.sns_chat_message_vip_join_bg).getVisibility());
        Bitmap window = StartApp.render(screen.getWindow().getDecorView());
        assertTrue(StartApp.readable(window, row.findViewById(io.wondrous.sns.core.R.id.message))
                && StartApp.readable(window, row.findViewById(io.wondrous.sns.core.R.id.name)));
        // With the stream shown the viewer's start loads the broadcast: its title names the streamer.
        Idle.idleUntil(() -> String.valueOf(helper.fullNameView.getText()).startsWith("Ann"));
        // What the screen's features read (share, tips, report, the mini profile) is the loaded broadcast.
        assertEquals("Ann", helper.getBroadcast().getUserDetails().getFirstName());
        // The screen follows the server's config: the overflow menu's leaderboard item shows, the mini profile takes its new design, polls are on.
        Idle.idleUntil(() -> helper.broadcastViewModel.pollsEnabled && helper.viewerOverflowMenu.isMenuItemVisible("leaderboard")
                && helper.viewerOverflowMenu.leaderboardView.getVisibility() == View.VISIBLE
                && ((ConfigurableMiniProfileFragmentManager) helper.miniProfileViewManager).modernDialogEnabled);
        // The pager still finds the page that loaded it, so a refresh of its list keeps the page and its video view.
        assertEquals(helper.broadcastsViewPager.getCurrentItem(), helper.broadcastAdapter.getItemPosition(helper.findBroadcastFragment()));
    }

    /**
     * With the viewer's levels on and the level catalog's request failing, the chat still shows the server's message
     * and gift, without a level.
     */
    @Test
    public void theChatShowsTheServersMessagesWhenTheLevelCatalogFails() throws Exception {
        levelsOn = true;
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        showStreamersVideoUntil(service, helper, this::viewTold);
        ChatMessagesFragment chat = helper.chatMessagesFragment;
        Idle.idleUntil(() -> LiveChatFromServerTest.shows(chat.recyclerView, "Hello there")
                && LiveChatFromServerTest.shows(chat.recyclerView, "A Rose"));
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("GET /levels/catalog ")));
    }

    /** A viewer the live server answers as blocked by the streamer stops viewing and leaves the broadcast for browse. */
    @Test
    public void aBlockedViewerLeavesTheBroadcast() throws Exception {
        blocked = true;
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        showStreamersVideoUntil(service, helper, screen::isFinishing);
        assertTrue(viewTold());
    }

    /** A viewer leaving by back leaves the screen as a device does: paused, stopped and destroyed. */
    @Test
    public void aViewerLeavesTheScreenByBack() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        ActivityController<SnsBroadcastActivity> live = LiveChatFromServerTest.watching();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) live.get().getBroadcastCallback();
        showStreamersVideoUntil(service, helper, this::viewTold);
        live.get().onBackPressed();
        assertTrue(live.get().isFinishing());
        live.pause().stop().destroy();
    }

    /**
     * A viewer's broadcast that ends routing back home (as a loaded broadcast without its streamer's details does) asks
     * for the next broadcast: its reason, an unexpected end, tells the join error; the end closes the screen.
     */
    @Test
    public void aBroadcastEndRoutingHomeAsksForTheNextBroadcast() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        showStreamersVideoUntil(service, helper, this::viewTold);
        helper.onUnexpectedEnd(true);
        Idle.idleUntil(() -> ShadowToast.showedToast(screen.getString(io.wondrous.sns.core.R.string.sns_broadcast_join_error)));
        assertTrue(screen.isFinishing());
    }
}
