package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.api.parse.model.ParseSnsVideo;
import io.wondrous.sns.data.model.SnsLike;
import io.wondrous.sns.nextdate.viewer.ViewerNextDateHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * What the live server pushes on its web socket (the sns.server.url setting) reaches the broadcast
 * screen: a viewer's screen subscribes to its broadcast's topic, and a poll the server then pushes
 * on that topic shows in the screen's poll widget. What the video engine and the broadcast then
 * report reaches the viewer's counts and buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRealtimeEventsTest {

    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    private static final String TOPIC = "/general/broadcasts/b1/metadata";

    private final MockWebServer server = new MockWebServer();

    /** The text frames the server's web socket took. */
    private final List<String> frames = new CopyOnWriteArrayList<>();

    /**
     * The server's side of each web socket that opened, the app's and any that an earlier test's app
     * opens on this server.
     */
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            sockets.add(webSocket);
                        }

                        @Override
                        public void onMessage(WebSocket webSocket, String text) {
                            frames.add(text);
                        }

                        @Override
                        public void onClosing(WebSocket webSocket, int code, String reason) {
                            webSocket.close(code, null);
                        }
                    });
                } else if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.equals("/live/broadcasts/b1")) {
                    return new MockResponse().setBody("{\"broadcastId\":\"b1\",\"active\":true,\"totalViewers\":7,\"user\":" + STREAMER + "}");
                } else if (path.equals("/live/broadcasts/b1/viewers") && request.getMethod().equals("POST")) {
                    return new MockResponse().setBody("{\"viewerId\":\"v1\",\"blocked\":false,\"user\":{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}}");
                } else if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"live\":{\"polls\":{\"enabled\":true},"
                            + "\"favoritesCountOnStream\":{\"viewerEnabled\":true}},\"nextDate\":{\"enabled\":true}},\"experiments\":[]}");
                } else if (path.endsWith(":getCurrentUser")) {
                    return new MockResponse().setBody("{\"result\":{\"objectId\":\"u1234\"}}");
                } else if (path.startsWith("/1/functions/sns-chat:get") && path.endsWith("Events")) {
                    return new MockResponse().setBody("{\"result\":{\"time\":\"t1\",\"events\":[]}}");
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
        server.shutdown();
    }

    /** The viewer opens broadcast b1 and waits until the screen's subscription to the broadcast's topic reaches the server. */
    private LiveBroadcastActivityHelper subscribed() throws Exception {
        BroadcastService service = LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        String subscribe = "{\"subscribe\":[\"" + TOPIC + "\"]}";
        // The engine decodes the streamer's first frame once the viewer is on the channel, reported on each wait.
        Idle.idleUntil(() -> {
            BroadcastFragment page = helper.findBroadcastFragment();
            if (!frames.contains(subscribe) && "b1".equals(service.getStreamer().channelName) && page != null && page.video.isDataAvailable()) {
                service.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            }
            return frames.contains(subscribe) && !sockets.isEmpty();
        });
        return helper;
    }

    /**
     * Pushes the frames, then a poll, on each socket until the poll shows: the app's own socket may open after
     * another that subscribed the same topic.
     */
    private void pushUntilThePollShows(LiveBroadcastActivityHelper helper, String... before) throws InterruptedException {
        String poll = "{\"topic\":\"" + TOPIC + "\",\"message\":{\"application\":\"polls\",\"type\":\"pollCreated\",\"id\":\"p1\","
                + "\"title\":\"Tea or coffee?\",\"diamondsPerVote\":1,\"options\":[{\"id\":\"o1\",\"name\":\"Tea\",\"score\":2},"
                + "{\"id\":\"o2\",\"name\":\"Coffee\",\"score\":3}]}}";
        Idle.idleUntil(() -> {
            for (WebSocket socket : sockets) {
                for (String frame : before) {
                    socket.send(frame);
                }
                socket.send(poll);
            }
            return LiveChatFromServerTest.shows(helper.pollWidget, "Coffee");
        });
    }

    /**
     * The viewer opens broadcast b1; once the streamer's video shows and the channel is joined, the screen's
     * subscription to the broadcast's topic reaches the server, and the poll the server pushes shows with its title and options.
     */
    @Test
    public void aPollTheServerPushesShowsOnTheBroadcastScreen() throws Exception {
        LiveBroadcastActivityHelper helper = subscribed();
        pushUntilThePollShows(helper);
        // A new poll is set up: its title shows and the widget with it.
        assertTrue(LiveChatFromServerTest.shows(helper.pollWidget, "Tea or coffee?"));
        assertEquals(View.VISIBLE, helper.pollWidget.getVisibility());
    }

    /** A battle rematch the server pushes leaves the broadcast's topic heard: a poll pushed after it still shows. */
    @Test
    public void aPushedRematchKeepsTheTopicHeard() throws Exception {
        LiveBroadcastActivityHelper helper = subscribed();
        pushUntilThePollShows(helper, "{\"topic\":\"" + TOPIC + "\",\"message\":{\"application\":\"battles\",\"type\":\"rematch\",\"status\":\"requested\"}}");
    }

    /**
     * With next date on in the config, the viewer's screen follows the game; the engine then reports the
     * connection interrupted: the interruption shows and the viewer's next date join button is disabled.
     */
    @Test
    public void aConnectionInterruptionDisablesTheViewersNextDateButton() throws Exception {
        LiveBroadcastActivityHelper helper = subscribed();
        Idle.idleUntil(() -> helper.nextDateHelper instanceof ViewerNextDateHelper);

        helper.broadcastService.getListeners().onConnectionInterrupted();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, helper.interruptionView.getVisibility());
        assertFalse(helper.bottomBar.isEnabled());
    }

    /**
     * The broadcast as the Parse server gives it, its broadcaster with 1500 lifetime followers, loads on the
     * viewer's screen and the streamer's video shows: the favorites count shows those followers.
     */
    @Test
    public void theViewersFavoritesCountShowsTheBroadcastersLifetimeFollowers() throws Exception {
        LiveBroadcastActivityHelper helper = subscribed();
        Map<String, Object> streamer = new HashMap<>();
        streamer.put("objectId", "d42");
        streamer.put("firstName", "Ann");
        Map<String, Object> broadcast = new HashMap<>();
        broadcast.put("objectId", "b1");
        broadcast.put("isActive", true);
        broadcast.put("broadcasterLifetimeFollowers", 1500);
        broadcast.put("userDetails", streamer);

        helper.loadBroadcast(new ParseSnsVideo(broadcast));

        // The engine decodes the streamer's frame once the screen waits for it, reported on each wait.
        Idle.idleUntil(() -> {
            helper.broadcastService.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            return "1,500".contentEquals(helper.titleView.getText());
        });
    }

    /**
     * The broadcast's running total of likes (120) reaches the viewer's screen, and the viewer taps like:
     * the likes count shows the total with the viewer's like.
     */
    @Test
    public void aViewersLikeAddsToTheBroadcastsTotalLikes() throws Exception {
        LiveBroadcastActivityHelper helper = subscribed();
        // The viewer joins once the streamer's video shows, reported on each wait until then.
        Idle.idleUntil(() -> {
            if (helper.currentViewer == null) {
                helper.broadcastService.getListeners().onFirstRemoteVideoDecoded(1, 640, 360, 0);
            }
            return helper.currentViewer != null && helper.favoritesHistoryHelper != null;
        });
        helper.broadcastViewModel.likes.setValue(new SnsLike(120));
        assertEquals("120", helper.subtitleView.getText().toString());

        helper.sendLikesClicked(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        helper.sendLikesClicked(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));

        assertEquals("121", helper.subtitleView.getText().toString());
    }
}
