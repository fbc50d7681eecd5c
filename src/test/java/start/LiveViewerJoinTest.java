/*
 * Opens the live tab's trending page and a broadcast screen under Robolectric, with a
 * MockWebServer answering the trending feed and the user's own profile and 404 for everything
 * else. The setup and teardown match those of the viewer test: server URL in a system property,
 * ANDROID_ID, startup, and a stored user id. trendingPage and firstBroadcast are static so other
 * tests can reuse them. The join test binds a freshly created BroadcastService, opens broadcast b1
 * through the navigator, and checks that the fragment, the activity helper and the service's
 * streamer all agree on b1.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.R;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.data.model.SnsVideo;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.feed2.LiveFeedTabsFragment;

import io.agora.rtc.RtcEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A signed-in user joins a broadcast from the live tab, the live server answering: the trending
 * page lists the server's broadcast; the broadcast screen's page holds its broadcast and the
 * viewer joins its channel on the video engine.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveViewerJoinTest {

    /**
     * The user's id 42 appears on the trending card the test expects to list.
     */
    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    private final MockWebServer server = new MockWebServer();

    /**
     * Holds "METHOD path" entries only, without bodies. It is shared with the server's threads,
     * hence the copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Logging comes before routing, so 404 answers are recorded too.
                requests.add(request.getMethod() + " " + path);
                if (path.startsWith("/live/feeds/trending")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Published before startup and before any screen exists, so the live API config built
        // later reads this server's URL.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit is synchronous, so the signed-in user id exists before the home screen is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // Cleared so later tests in the same JVM do not reach a server that has stopped.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /** The trending page of home's live tab, once laid out. */
    static AbsLiveFeedFragment<?> trendingPage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If home starts a validation screen on launch, it is answered with RESULT_OK so home
        // stays in its signed-in state.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Choosing the stream item loads the live browse tab into home's content fragment.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_STREAM_FEED);
        // A one-slot array lets the polling lambda hand out the page it found, since a lambda
        // cannot assign a local variable.
        AbsLiveFeedFragment<?>[] page = new AbsLiveFeedFragment<?>[1];
        // The poll repeats until trending returns a page and that page has a view, so the caller
        // can read its adapter.
        ConversationsScreenTest.waitFor(() -> (page[0] = trending(main)) != null && page[0].getView() != null);
        return page[0];
    }

    private static AbsLiveFeedFragment<?> trending(HomeMainFragment main) {
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        // Returns null instead of casting while the tab or its feed tabs fragment is not in place
        // yet, so polling never throws a ClassCastException mid-transaction.
        if (!(tab instanceof SnsLiveBrowseFragment)
                || !(tab.getChildFragmentManager().findFragmentById(R.id.sns_live_fragment) instanceof LiveFeedTabsFragment)) {
            return null;
        }
        LiveFeedTabsFragment tabs = (LiveFeedTabsFragment) tab.getChildFragmentManager().findFragmentById(R.id.sns_live_fragment);
        // The first AbsLiveFeedFragment child is taken as the trending page, since trending is the
        // first tab.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof AbsLiveFeedFragment) {
                return (AbsLiveFeedFragment<?>) f;
            }
        }
        return null;
    }

    /** The first card's broadcast id, or null while the list is empty. */
    static String firstBroadcast(AbsLiveFeedFragment<?> page) {
        // An empty list, or a first slot that is still null, both yield null, which keeps the
        // polling in the caller going.
        if (page.adapter.getItemCount() == 0 || page.adapter.getCurrentList().get(0) == null) {
            return null;
        }
        // getVideo maps the adapter item to its SnsVideo. A null video also yields null.
        SnsVideo video = page.getVideo(page.adapter.getCurrentList().get(0));
        return video == null ? null : video.getObjectId();
    }

    /** The trending page lists the broadcast the server answered. */
    @Test
    public void theTrendingPageListsTheServersBroadcasts() throws Exception {
        AbsLiveFeedFragment<?> page = trendingPage();
        // The poll waits until the first card's id is b1, the broadcastId the server answered.
        ConversationsScreenTest.waitFor(() -> "b1".equals(firstBroadcast(page)));
        // Exactly one card, since the server lists one broadcast and its metadata says there are
        // no more pages.
        assertEquals(1, page.adapter.getItemCount());
    }

    /** On the broadcast screen the viewer's page holds the broadcast and the viewer joins its channel. */
    @Test
    public void theViewerJoinsTheBroadcastsChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's video engine starts fresh with this service (the engine is one per process).
        RtcEngine.destroy();
        Intent intent = BroadcastService.createIntent(app);
        // The service is kept so that its streamer can be read after the screen joins.
        BroadcastService service = Robolectric.buildService(BroadcastService.class, intent).create().get();
        // Robolectric returns this binder to the broadcast screen's bindService, so the screen
        // drives this very service instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                service.onBind(intent));
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The navigator starts an activity on feed for b1. Its started intent builds the broadcast
        // screen on the next line.
        SnsLiveLookup.get(feed).getLiveBroadcastNavigator()
                .navigateToBroadcast(feed, null, new ViewLiveBroadcastParams("b1", "live_feed", null, null, null, android.os.Bundle.EMPTY));
        SnsBroadcastActivity screen = Robolectric.buildActivity(SnsBroadcastActivity.class,
                Shadows.shadowOf(feed).getNextStartedActivity()).setup().get();
        BroadcastFragment[] page = new BroadcastFragment[1];
        // The loop keeps the last BroadcastFragment it sees. The poll ends only once that fragment
        // holds a video.
        ConversationsScreenTest.waitFor(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof BroadcastFragment) {
                    page[0] = (BroadcastFragment) f;
                }
            }
            return page[0] != null && page[0].video != null;
        });
        assertEquals("b1", page[0].video.getObjectId());
        // The screen joins the broadcast's channel on the engine, and the join reaches the screen.
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // The helper's view model publishes the broadcast id only after the join reaches the
        // screen, so the poll waits for it.
        ConversationsScreenTest.waitFor(() -> "b1".equals(helper.broadcastViewModel.broadcastId.getValue()));
        assertEquals("b1", helper.broadcastId);
        // The engine channel the service's streamer joined is named after the broadcast id, b1.
        assertEquals("b1", service.getStreamer().channelName);
    }
}
