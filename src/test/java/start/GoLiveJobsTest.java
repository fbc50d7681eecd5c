package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.views.SnsStreamerMenuView;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * Going live from home's drawer, the live server and the Parse server on one test server: the
 * streamer's broadcast is shown on the server, its end reaches the server and the end screen shows
 * what the server answers for it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveJobsTest {

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** The live screen, to pause, stop and destroy as a device does. */
    private ActivityController<SnsBroadcastActivity> live;

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.matches("/live/broadcasts/[^/?]+") && request.getMethod().equals("GET")) {
                    return new MockResponse().setBody("{\"broadcastId\":\"" + path.substring(17) + "\",\"active\":false,\"totalViewers\":3,"
                            + "\"createdAt\":" + (System.currentTimeMillis() - 5 * 60_000 - 30_000) + ",\"user\":{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}}");
                } else if (path.matches("/live/broadcasts/[^/?]+/viewers\\?.*")) {
                    return new MockResponse().setBody("{\"viewers\":[{\"viewerId\":\"v7\",\"diamonds\":30,\"user\":{\"userId\":\"meetme:user:7\","
                            + "\"network\":\"meetme\",\"firstName\":\"Cy\",\"displayName\":\"Cy Lo\"}}],\"fans\":[{\"viewerId\":\"v8\",\"diamonds\":40,"
                            + "\"user\":{\"userId\":\"meetme:user:8\",\"network\":\"meetme\",\"firstName\":\"Dee\"}}],\"metadata\":{\"more\":false}}");
                } else if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"live\":{\"guestStreaming\":{\"enabled\":true},\"polls\":{\"enabled\":true}},"
                            + "\"nextDate\":{\"enabled\":true,\"gameButtonVisible\":true}},\"experiments\":[]}");
                } else if (path.equals("/next-date/games")) {
                    return new MockResponse().setBody("{\"gameId\":\"g1\"}");
                } else if (path.startsWith("/polls/broadcasts/")) {
                    return new MockResponse();
                } else if (path.endsWith(":getCurrentUser")) {
                    return new MockResponse().setBody("{\"result\":{\"objectId\":\"u1234\"}}");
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

    private boolean asked(String prefix) {
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** Goes live from home's drawer, as the streamer does, until the server shows the broadcast. */
    private SnsBroadcastActivity goLive() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LIFESTREAM);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LiveChatFromServerTest.bindService();
        live = Robolectric.buildActivity(SnsBroadcastActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        SnsBroadcastActivity screen = live.get();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        BroadcastStartFragment start = (BroadcastStartFragment) helper.broadcastFragment.getChildFragmentManager()
                .findFragmentByTag(BroadcastStartFragment.class.getSimpleName());
        start.requireView().findViewById(io.wondrous.sns.core.R.id.sns_broadcast_start_btn).performClick();
        Idle.idleUntil(helper::isStreamerConnected);
        String id = helper.broadcastService.getStreamer().channelName;
        Idle.idleUntil(() -> asked("PUT /live/broadcasts/" + id + "/hidden {\"hidden\":false}"));
        return screen;
    }

    /** The streamer ends the broadcast by back and its confirmation; returns the end screen once the server was told. */
    private BroadcastEndStreamerFragment endBroadcast(SnsBroadcastActivity screen, String id) throws Exception {
        screen.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_end_broadcast");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Idle.idleUntil(() -> asked("DELETE /live/broadcasts/" + id + " "));
        return (BroadcastEndStreamerFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(BroadcastEndStreamerFragment.class.getSimpleName());
    }

    /**
     * The streamer goes live from the drawer: the server is asked to show the broadcast the engine
     * joined; ending it sends its end, and the end screen shows the duration the server answers for
     * the broadcast and asks for its fans.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void goingLiveShowsTheBroadcastAndItsEndOnTheServer() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        String id = helper.broadcastService.getStreamer().channelName;
        BroadcastEndStreamerFragment end = endBroadcast(screen, id);
        TextView duration = end.requireView().findViewById(io.wondrous.sns.core.R.id.sns_end_msg);
        Idle.idleUntil(() -> duration.getText().toString().equals("Stream duration: Duration minutes: 5")
                && asked("GET /live/broadcasts/" + id + "/viewers?"));
        // The end screen's window draws its fans list, with its section header, once the server's viewer shows: the
        // header, the top fan's name and diamonds (on the list's white panel) and the duration (on black) stand out.
        Idle.idleUntil(() -> StartApp.render(end.requireView().getRootView()) != null && LiveChatFromServerTest.shows(end.requireView(), "Cy"));
        Bitmap window = StartApp.render(end.requireView().getRootView());
        RecyclerView list = ((BroadcastFansFragment) ((FansTabFragment) end.getChildFragmentManager()
                .findFragmentByTag("broadcastend:fragments:fans")).adapter.getCurrentFragment()).viewersRecycler;
        View fan = list.getChildAt(0);
        TextView diamonds = fan.findViewById(io.wondrous.sns.core.R.id.sns_viewer_diamondCount);
        assertEquals("40", diamonds.getText().toString());
        assertTrue(StartApp.readable(window, list, fan.getTop()) && StartApp.readable(window, fan.findViewById(io.wondrous.sns.core.R.id.sns_viewer_name))
                && StartApp.readable(window, diamonds) && StartApp.readable(window, duration));
        // The end screen's close leaves it: the device pauses, stops and destroys it.
        end.closeButton.performClick();
        live.pause().stop().destroy();
    }

    /**
     * The streamer ends the broadcast and sees the end screen; the engine then reports the connection
     * lost: the end screen stays, for the same broadcast, and the live screen goes on.
     */
    @Test
    public void aConnectionLostAfterTheEndKeepsTheEndScreen() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        String id = helper.broadcastService.getStreamer().channelName;
        BroadcastEndStreamerFragment end = endBroadcast(screen, id);

        helper.broadcastService.getListeners().onConnectionLost();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(end, screen.getSupportFragmentManager().findFragmentByTag(BroadcastEndStreamerFragment.class.getSimpleName()));
        assertEquals(id, end.requireArguments().getString("broadcast_id"));
        assertFalse(screen.isFinishing());
    }

    /**
     * With the live config's guest streaming on, the streamer's Guest button opens the guest
     * requests sheet, filled by the app's graph, over the requests the screen holds.
     */
    @Test
    public void theGuestButtonOpensTheGuestRequests() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        Idle.idleUntil(helper.broadcastViewModel::isGuestEnabled);
        helper.streamerMenuView.getGuestView().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GuestRequestsFragment sheet = (GuestRequestsFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(GuestRequestsFragment.class.getSimpleName());
        assertNotNull(sheet.videoRepository);
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(io.wondrous.sns.core.R.id.sns_guest_requests_ev).getVisibility());
    }

    /** With next date on in the config, the streamer's next date button starts a game on the server. */
    @Test
    public void theNextDateButtonStartsAGameOnTheServer() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        String id = helper.broadcastService.getStreamer().channelName;
        Idle.idleUntil(() -> helper.streamerMenuView.getNextDateView().isAttachedToWindow());
        helper.streamerMenuView.getNextDateView().getIcon().performClick();
        Idle.idleUntil(() -> asked("POST /next-date/games {\"broadcastId\":\"" + id + "\""));
        assertFalse(screen.isFinishing());
    }

    /**
     * With the live config's polls on, the streamer taps the Polls button, types the question and
     * its two options and taps start: the server is asked to create that poll on the broadcast.
     */
    @Test
    public void theStreamerStartsAPoll() throws Exception {
        SnsBroadcastActivity screen = goLive();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        String id = helper.broadcastService.getStreamer().channelName;
        ArrayList<View> polls = new ArrayList<>();
        Idle.idleUntil(() -> {
            helper.streamerMenuView.findViewsWithText(polls, "polls", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !polls.isEmpty();
        });
        ((SnsStreamerMenuView.MenuButton) polls.get(0)).getIcon().performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((PollsStartDialog) screen.getSupportFragmentManager().findFragmentByTag("PollsStartDialog")).requireView();
        ((EditText) dialog.findViewById(io.wondrous.sns.core.R.id.sns_poll_title)).setText("Tea or coffee?");
        ((EditText) dialog.findViewById(io.wondrous.sns.core.R.id.sns_poll_option_a_text)).setText("Tea");
        ((EditText) dialog.findViewById(io.wondrous.sns.core.R.id.sns_poll_option_b_text)).setText("Coffee");
        dialog.findViewById(io.wondrous.sns.core.R.id.sns_polls_start_button).performClick();
        Idle.idleUntil(() -> asked("POST /polls/broadcasts/" + id + " {\"title\":\"Tea or coffee?\",\"options\":[\"Tea\",\"Coffee\"]}"));
        assertFalse(screen.isFinishing());
    }
}
