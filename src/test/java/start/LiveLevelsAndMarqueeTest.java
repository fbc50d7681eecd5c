/*
 * Robolectric tests that start the signed-in home screen against a local MockWebServer and check
 * the level progress and live marquee screens. The dispatcher in signIn answers by request path,
 * reading and writing the static volatile marqueeFeed and marqueeAsked, which the test thread and
 * the server's thread share. Each test reaches its screen through home() or messagesTab(). It then
 * polls with ConversationsScreenTest.waitFor until the server's answers have reached the views.
 * signIn must run before any screen is built, because it starts the server, points the app at it
 * and runs startup.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.sns.SnsBroadcastActivity;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.data.model.VideoItem;
import io.wondrous.sns.marquee.LiveMarqueeFragment;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressFragment;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressFragment;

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

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The live library's screens from the signed-in home: the level progress (the home's levels item,
 * the streamer's rank dialog) shows the user's level as the levels service answers; the messages
 * tab's live marquee shows the live server's broadcasts and leaves when its feed fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLevelsAndMarqueeTest {

    /**
     * One server per test instance: started in signIn and shut down in stop.
     */
    private final MockWebServer server = new MockWebServer();

    /**
     * Static, so signIn resets it for each test; volatile so the waiting test thread sees the
     * dispatcher thread's write.
     */
    private static volatile boolean marqueeAsked;

    /**
     * One group and two levels; level v2 needs 100 points. The same body serves as both the
     * streamer and the viewer catalog.
     */
    private static final String LEVELS = "{"
            + "\"groups\":[{\"id\":\"g1\",\"localizedName\":\"Bronze\",\"hexColor\":\"#cd7f32\",\"isHidden\":false,\"displayInChat\":true}],"
            + "\"levels\":[{\"id\":\"v1\",\"localizedName\":\"Bronze 1\",\"groupId\":\"g1\",\"pointsRequired\":0,\"lockedRewards\":[],\"unlockedRewards\":[]},"
            + "{\"id\":\"v2\",\"localizedName\":\"Bronze 2\",\"groupId\":\"g1\",\"pointsRequired\":100,\"lockedRewards\":[],\"unlockedRewards\":[]}]}";

    static final String CATALOG = "{\"streamer\":" + LEVELS + ",\"viewer\":" + LEVELS + "}";

    /**
     * 40 points at v1 with v2 next, so 100 - 40 = 60 points remain to the next level.
     */
    static final String USER_LEVEL = "{\"totalPoints\":40,\"currentLevelId\":\"v1\",\"nextLevelId\":\"v2\",\"boosts\":[]}";

    @Before
    public void signIn() throws IOException {
        marqueeAsked = false;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes any query string. The marquee branch therefore matches by
                // prefix, while the levels paths must match exactly.
                String path = request.getPath();
                if (path.equals("/levels/catalog")) {
                    return new MockResponse().setBody(CATALOG);
                } else if (path.startsWith("/live/feeds/nearby-marquee")) {
                    marqueeAsked = true;
                    // A null marqueeFeed gives a 500 answer, which the failing-feed test relies
                    // on.
                    return marqueeFeed == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(marqueeFeed);
                } else if (path.equals("/levels/users/me")) {
                    return new MockResponse().setBody("{\"streamer\":" + USER_LEVEL + ",\"viewer\":" + USER_LEVEL + "}");
                }
                // Any other path gets 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        // The server must be started before url() can give its address.
        server.start();
        // The property is set before StartupProvider.create() below, so the server address is in
        // place when startup runs.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Gives Robolectric's secure settings a device id before startup.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit() writes synchronously, so the user id is stored before any test code runs.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // Clearing the property keeps later tests in the same JVM from using this test's stopped
        // server.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * setup() takes the home activity through create, start and resume. If it started another
     * activity, that activity is answered with RESULT_OK so the home can go on, and the fragment
     * in screen_content is returned.
     */
    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** The home's levels item shows the viewer's points and how many the next level needs. */
    @Test
    public void levelsShowTheUsersLevelFromTheLevelsService() throws Exception {
        HomeMainFragment main = home();
        // Selecting the levels item starts the levels activity; idling the main looper lets the
        // start be recorded.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LEVELS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        // The recorded intent builds the levels activity, so it gets the same extras the home gave
        // it.
        LevelViewerProgressTaggedActivity levels = Robolectric.buildActivity(LevelViewerProgressTaggedActivity.class, next).setup().get();
        // get() throws if the activity holds no viewer progress fragment.
        LevelViewerProgressFragment progress = (LevelViewerProgressFragment) levels.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LevelViewerProgressFragment).findFirst().get();
        TextView points = progress.requireView().findViewById(sns.core.R.id.sns_level_points);
        TextView toNext = progress.requireView().findViewById(sns.core.R.id.sns_level_indicator_points_to_next_level);
        com.google.android.material.tabs.TabLayout groups = progress.requireView().findViewById(sns.core.R.id.sns_level_groups);
        // The user's points and the catalog's groups come from two answers, in either order.
        ConversationsScreenTest.waitFor(() -> "40".contentEquals(points.getText()) && groups.getTabCount() == 1);
        // The catalog's 100 points for Bronze 2 minus the user's 40 gives 60.
        assertEquals("60 XP to Bronze 2", toNext.getText().toString());
        assertFalse(levels.isFinishing());
    }

    /** The streamer's settings sheet's rank item shows the streamer's level progress in a dialog. */
    @Test
    public void rankShowsTheStreamersLevelInADialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's bindService hands back this created service's binder for the
        // BroadcastService component, so the broadcast screen can bind without a running service.
        Intent service = BroadcastService.createIntent(app);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        SnsBroadcastActivity screen = Robolectric.buildActivity(SnsBroadcastActivity.class,
                new Intent(app, SnsBroadcastActivity.class).putExtra("broadcast_id", "b-1")).setup().get();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        // Feeds the screen the settings sheet's result with the view id "rank", as if the streamer
        // had picked that item.
        helper.handleActivityResult(io.wondrous.sns.core.R.id.sns_request_streamer_settings_bottom_sheet, -3,
                new Intent().putExtra("streamer_settings_view_id", "rank"));
        // Runs the posted work so the dialog fragment is added before the lookup by tag.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("LevelStreamerProgressDialogFragment");
        // getShowsDialog is true only when the fragment shows as a dialog, not embedded.
        assertTrue(dialog.getShowsDialog());
        // The dialog holds the progress fragment as its first child.
        LevelStreamerProgressFragment progress = (LevelStreamerProgressFragment) dialog.getChildFragmentManager().getFragments().get(0);
        assertEquals("me", progress.requireArguments().getString("arg_user_id"));
        TextView points = progress.requireView().findViewById(sns.core.R.id.sns_level_points);
        ConversationsScreenTest.waitFor(() -> "40".contentEquals(points.getText()));
        // In a dialog the info button stands in for the menu.
        assertEquals(View.VISIBLE, progress.requireView().findViewById(sns.core.R.id.sns_level_info_button).getVisibility());
        assertTrue(dialog.isAdded());
    }

    /** Answers the marquee's feed with [body] (a null body: a server error). */
    private static volatile String marqueeFeed;

    private static ConversationsFragment messagesTab() {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_MESSAGES);
        // idleFor advances the main looper's clock by one second, so delayed posts run as well as
        // ready ones.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (ConversationsFragment) main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    /** Home's content area takes the room the title leaves; the empty banner strip takes none. */
    @Test
    public void homeContentAreaHasItsHeightAboveAnEmptyBanner() throws Exception {
        ConversationsFragment tab = messagesTab();
        View content = tab.getParentFragment().requireView();
        // An empty banner strip must take no height.
        assertEquals(0, content.findViewById(R.id.banner_ad_singleton_container).getHeight());
        View area = content.findViewById(R.id.app_main_content_keyboard_tracker);
        // For example, a 1000-pixel content view with a 100-pixel title must leave 900 pixels for
        // the area.
        assertEquals(content.getHeight() - content.findViewById(R.id.title).getHeight(), area.getHeight());
        assertTrue(tab.recyclerView.getHeight() > 0);
    }

    /** The messages tab's live marquee shows the broadcasts of the live server's nearby marquee feed. */
    @Test
    public void messagesMarqueeShowsTheLiveBroadcasts() throws Exception {
        // A feed with one broadcast, b1, so the adapter should hold exactly one item.
        marqueeFeed = "{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":"
                + "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}}],"
                + "\"metadata\":{\"more\":false}}";
        ConversationsFragment tab = messagesTab();
        // Each check looks the fragment up again, because the marquee and its adapter may not
        // exist yet when waiting starts.
        ConversationsScreenTest.waitFor(() -> marquee(tab) != null && marquee(tab).liveMarqueeAdapter != null
                && marquee(tab).liveMarqueeAdapter.getItemCount() == 1 && marquee(tab).liveMarqueeAdapter.getItem(0) != null);
        VideoItem tile = (VideoItem) marquee(tab).liveMarqueeAdapter.getItem(0);
        assertEquals("b1", tile.video.getObjectId());
        assertTrue(marquee(tab).requireView().isAttachedToWindow());
    }

    /** A failed feed request gives the marquee an empty list, and it takes itself out of the tab. */
    @Test
    public void marqueeRemovesItselfWhenTheFeedFails() throws Exception {
        // The dispatcher turns a null feed into a 500 answer.
        marqueeFeed = null;
        ConversationsFragment tab = messagesTab();
        // marqueeAsked keeps this from passing before the feed was ever requested. pendingAdd must
        // also be cleared, so the wait does not end while the fragment is still being added.
        ConversationsScreenTest.waitFor(() -> marqueeAsked && tab.marqueeHostView != null && !tab.marqueeHostView.pendingAdd
                && marquee(tab) == null);
        assertTrue(tab.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LiveMarqueeFragment));
    }

    /**
     * Returns null when no fragment with the marquee's tag is in the tab.
     */
    private static LiveMarqueeFragment marquee(ConversationsFragment tab) {
        return (LiveMarqueeFragment) tab.getChildFragmentManager().findFragmentByTag(LiveMarqueeFragment.TAG);
    }
}
