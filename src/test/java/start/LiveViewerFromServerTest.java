/*
 * Drives home's live tab and a broadcast screen under Robolectric against a MockWebServer whose
 * dispatcher answers the live API paths. signIn starts the server and publishes its URL through a
 * system property, runs the app's startup and stores a user id. stop undoes both. home builds the
 * home screen. The tests then poll with ConversationsScreenTest.waitFor until the requests list,
 * which the dispatcher fills from the server's threads, shows an expected call or the fragments
 * reach an expected state. watch binds a real BroadcastService and opens broadcast b1, and
 * streamerProfile opens the streamer's dialog on that screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.R;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.feed2.LiveFeedTabsFragment;
import io.wondrous.sns.feed2.LiveFeedTrendingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A signed-in user watches broadcasts, the live server answering: home's live tab lists the
 * feed tabs the live config names; on a broadcast screen the streamer's profile loads from the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewerFromServerTest {

    /**
     * This one user JSON is reused in the trending answer and in the profile answer, so the id 42
     * on the feed card is the same id the profile path at the metadata branch matches.
     */
    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and an empty
     * request log.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * The dispatcher is set before start so that no request arrives unanswered. The property is
     * set before StartupProvider.create and before any screen is built, so anything that reads it
     * from then on sees this server's URL.
     */
    @Before
    public void signIn() throws IOException {
        // dispatch runs on the server's threads while the test polls from its own thread, which is
        // why requests is a CopyOnWriteArrayList.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Every request is logged before routing, including those answered 404. readUtf8
                // drains the body, so the log entry is the only copy of it. asked matches by
                // prefix, so the body part never affects a match.
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                // startsWith lets the query string ride along, for example
                // "/live/feeds/trending?...".
                if (path.startsWith("/live/feeds/trending")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.startsWith("/relations/favorites/")) {
                    // A follow is answered 204 with no body.
                    return new MockResponse().setResponseCode(204);
                } else if (path.startsWith("/metadata/streamers/meetme:user:42/profile")) {
                    // The streamer's profile comes back nested under broadcasterResult.profile,
                    // built from the same STREAMER JSON.
                    return new MockResponse().setBody("{\"broadcasterResult\":{\"profile\":" + STREAMER + "}}");
                }
                // Any other path gets a 404, so unexpected calls fail without stopping the screen,
                // yet still show in requests.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric gives the device no ANDROID_ID, so one is written before startup reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit writes synchronously, so the user id is in place before any screen built later
        // reads the session.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // The property is cleared so that a later test in the same JVM does not aim at a server
        // that has been shut down.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private static HomeMainFragment home() {
        // setup runs the home screen through create, start and resume. If that starts another
        // activity, such as a validation screen, it is answered with RESULT_OK so home carries on
        // as signed in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        // The main fragment sits in screen_content, and its drawer switches the content fragment.
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** Home's live tab opens its feed tabs, the trending page first. */
    @Test
    public void theLiveTabOpensItsFeedTabs() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STREAM_FEED);
        // idleFor(1s) runs main-looper tasks posted up to a second ahead, so the live tab's
        // delayed fragment transactions run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SnsLiveBrowseFragment tab = (SnsLiveBrowseFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        LiveFeedTabsFragment tabs = (LiveFeedTabsFragment) tab.getChildFragmentManager().findFragmentById(R.id.sns_live_fragment);
        // The live config's feed tabs (trending, nearby, newest, following), the trending page first.
        ConversationsScreenTest.waitFor(() -> tabs.getView() != null && pager(tabs).getAdapter().getCount() == 4
                && trending(tabs) instanceof LiveFeedTrendingFragment);
        // Index 0 of the pager is the trending page, so the pager opens on trending.
        assertEquals(0, pager(tabs).getCurrentItem());
    }

    /** The trending page asks the live server for its broadcasts once the user's filters are known. */
    @Test
    public void theTrendingPageAsksTheServerForItsBroadcasts() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STREAM_FEED);
        // The feed is a POST, and the prefix check ignores its query string and body.
        ConversationsScreenTest.waitFor(() -> asked("POST /live/feeds/trending"));
    }

    private static ViewPager pager(LiveFeedTabsFragment tabs) {
        // The pager's id comes from the sns.core resources, not from the app's R.
        return tabs.requireView().findViewById(sns.core.R.id.sns_feed_tabs_pager);
    }

    /** The broadcast screen opened by the feed's navigator, its streaming service bound as a device binds it. */
    private SnsBroadcastActivity watch() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's bindService hands back whatever binder is registered here, so the
        // broadcast screen binds to a real, created BroadcastService rather than getting no
        // connection.
        Intent service = BroadcastService.createIntent(app);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        // A bare FragmentActivity is enough as the screen the navigator starts from.
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnsLiveLookup.get(feed).getLiveBroadcastNavigator()
                .navigateToBroadcast(feed, null, new ViewLiveBroadcastParams("b1", "live_feed", null, null, null, android.os.Bundle.EMPTY));
        return Robolectric.buildActivity(SnsBroadcastActivity.class, Shadows.shadowOf(feed).getNextStartedActivity()).setup().get();
    }

    private boolean asked(String prefix) {
        // A request counts as asked when its "METHOD path body" entry starts with the prefix.
        return requests.stream().anyMatch(r -> r.startsWith(prefix));
    }

    /** The streamer's profile, opened on the broadcast screen the way the screen opens it, once the server answered. */
    private DialogFragment streamerProfile() throws Exception {
        SnsBroadcastActivity screen = watch();
        // The dialog for user 42 is built by the same view manager the broadcast screen uses and
        // is shown on that screen.
        SnsLiveLookup.get(screen).streamerProfileViewManager()
                .create("meetme:user:42", "meetme:user:42", "MEETME", "meetme:user:42", "Stream", null, null, null, false, false, false, true, true, false, true)
                .show(screen);
        // Running the pending transactions attaches the dialog fragment now, so the tag lookup
        // below finds it.
        screen.getSupportFragmentManager().executePendingTransactions();
        ConversationsScreenTest.waitFor(() -> asked("GET /metadata/streamers/meetme:user:42/profile"));
        // The dialog is found by the tag under which its manager adds it.
        DialogFragment profile = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StreamerProfileFragmentManager");
        // loaded once it shows the streamer's name (a tap before that does nothing)
        Idle.idleUntil(() -> LiveChatFromServerTest.shows(profile.requireView(), "Ann"));
        return profile;
    }

    /** The streamer's mini profile loads the streamer's profile from the server and stays open (with no server it closes). */
    @Test
    public void theStreamersProfileLoadsFromTheServer() throws Exception {
        DialogFragment profile = streamerProfile();
        // isAdded after loading shows the dialog stayed open once the server answered.
        assertTrue(profile != null && profile.isAdded());
    }

    /** Following the streamer from the mini profile: once the user closes it, the broadcast screen follows through the server. */
    @Test
    public void followingFromTheStreamersProfileReachesTheServer() throws Exception {
        DialogFragment profile = streamerProfile();
        // The favorite tap is recorded, and the PUT is only expected after dismiss, as the test's
        // comment says.
        profile.requireView().findViewById(sns.core.R.id.sns_streamer_profile_favorite).performClick();
        profile.dismiss();
        ConversationsScreenTest.waitFor(() -> asked("PUT /relations/favorites/meetme:user:42"));
    }

    /**
     * Returns the first AbsLiveFeedFragment among the tabs' children, or null while none exists
     * yet. The waitFor in the tab test relies on that null through its instanceof check.
     */
    private static AbsLiveFeedFragment<?> trending(LiveFeedTabsFragment tabs) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof AbsLiveFeedFragment) {
                return (AbsLiveFeedFragment<?>) f;
            }
        }
        return null;
    }
}
