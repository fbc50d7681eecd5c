/*
 * Robolectric tests that point the API, live and Parse server settings at one MockWebServer, sign
 * a user in, and then drive the real screens to check which requests reach that server. signIn
 * starts the server and sets the three properties before StartupProvider.create runs and the user
 * id is stored, and stop clears them and shuts the server down. The dispatcher records every
 * request into the shared requests list, which asked searches. Each test then polls that list with
 * waitFor or Idle.idleUntil, because a request can arrive after the call that caused it has
 * returned. The follow test reuses LiveChatFromServerTest's service binding and broadcast screen,
 * and the feed test reuses LiveViewerJoinTest's trending page.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.followers.SnsFavoritesActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.feed2.AbsLiveFeedFragment;
import io.wondrous.sns.followers.FollowingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.config.ParseConfig;

/**
 * Live jobs once the user watches or follows streamers, the live server and the Parse server (its
 * follow functions) answering on one test server: following a streamer known by a Parse id,
 * unfollowing from Favorites, opening a broadcast from a feed card.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAfterJoinTest {

    /**
     * The trending, streamer-profile and batch answers all embed this one user, so every path
     * describes meetme:user:42 named Ann, the name the follow test waits to see.
     */
    private static final String STREAMER = "{\"userId\":\"meetme:user:42\",\"network\":\"meetme\",\"firstName\":\"Ann\"}";

    /**
     * One server stands in for all three base URLs, and the dispatcher tells them apart by path
     * alone.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path body". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * MockWebServer calls the dispatcher on its own threads, which is why requests is a
     * CopyOnWriteArrayList.
     */
    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // readUtf8 drains the request body into the record, so asked can match JSON fields
                // such as followeeId.
                requests.add(request.getMethod() + " " + path + " " + request.getBody().readUtf8());
                if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                } else if (path.startsWith("/1/functions/sns-follow:")) {
                    return new MockResponse().setBody("{\"result\":true}");
                } else if (path.startsWith("/live/feeds/trending")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":" + STREAMER
                            + "}],\"metadata\":{\"more\":false}}");
                } else if (path.startsWith("/profiles/me?") || path.equals("/profiles/me")) {
                    return new MockResponse().setBody("{\"userId\":\"meetme:user:1234\",\"network\":\"meetme\",\"firstName\":\"Bo\"}");
                } else if (path.startsWith("/metadata/streamers/meetme:user:42/profile")) {
                    return new MockResponse().setBody("{\"broadcasterResult\":{\"profile\":" + STREAMER + "}}");
                } else if (path.startsWith("/relations/favorites?")) {
                    // Exactly one favorite, with a null nextCursor, so the Favorites list settles
                    // at the single row the unfollow test waits for.
                    return new MockResponse().setBody("{\"data\":[{\"networkUserId\":\"meetme:user:42\"}],\"metadata\":{\"nextCursor\":null,\"cursor\":\"0\"}}");
                } else if (path.equals("/profiles/batch")) {
                    // The batch answer wraps each profile in a statusCode and body pair.
                    return new MockResponse().setBody("[{\"statusCode\":200,\"body\":" + STREAMER + "}]");
                }
                // Any other path gets a 404 rather than an empty success.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        // Parse is rooted at /1, so its function calls arrive as /1/functions/…, which is the
        // prefix the branch above matches.
        System.setProperty(ParseConfig.SERVER_PROPERTY, server.url("/1").toString());
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric's secure settings start with no ANDROID_ID, so one is written here.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit writes synchronously, unlike apply, so the signed-in user id is stored before any
        // test body runs.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // The properties are JVM-wide, so they are cleared here so that later tests do not reach a
        // server that has been shut down.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(ParseConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Matches on the "METHOD path" prefix plus a body substring. For example, bodyPart "" matches
     * any body, since every string contains "".
     */
    private boolean asked(String prefix, String bodyPart) {
        return requests.stream().anyMatch(r -> r.startsWith(prefix) && r.contains(bodyPart));
    }

    /**
     * On the broadcast screen the user follows the streamer from the streamer's profile, the
     * streamer known by a bare (Parse) id: once the profile closes, the follow goes to the Parse
     * server's follow function.
     */
    @Test
    public void followingAStreamerByParseIdReachesTheParseServer() throws Exception {
        // The screen binds the streaming service, so the binder has to be registered before the
        // screen opens.
        LiveChatFromServerTest.bindService();
        SnsBroadcastActivity screen = LiveChatFromServerTest.watch();
        // The first id names the metadata path awaited below, and "u42" is the id later posted as
        // followeeId.
        SnsLiveLookup.get(screen).streamerProfileViewManager()
                .create("meetme:user:42", "u42", "MEETME", "u42", "Stream", null, null, null, false, false, false, true, true, false, true)
                .show(screen);
        screen.getSupportFragmentManager().executePendingTransactions();
        ConversationsScreenTest.waitFor(() -> asked("GET /metadata/streamers/meetme:user:42/profile", ""));
        // A one-element array lets the polling lambda hand the found fragment out.
        DialogFragment[] profile = new DialogFragment[1];
        Idle.idleUntil(() -> (profile[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("StreamerProfileFragmentManager")) != null
                && profile[0].requireView().findViewById(sns.core.R.id.sns_streamer_profile_favorite).getVisibility() == View.VISIBLE
                // the button shows before the profile loads and a tap before it does nothing: wait for the streamer's name
                && LiveChatFromServerTest.shows(profile[0].requireView(), "Ann"));
        // Runs one more second of main-looper time so that delayed work queued by the loaded
        // profile has run before the tap.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        profile[0].requireView().findViewById(sns.core.R.id.sns_streamer_profile_favorite).performClick();
        // Nothing is awaited after the click itself; the test waits for the follow request only
        // once the dialog is dismissed.
        profile[0].dismiss();
        ConversationsScreenTest.waitFor(() -> asked("POST /1/functions/sns-follow:followUser", "\"followeeId\":\"u42\""));
    }

    /** Home's drawer opens Favorites; the user picks the favorite, unfollows and confirms: the unfollow goes to the Parse server. */
    @Test
    public void unfollowingFromFavoritesReachesTheParseServer() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home may start another activity first; if it does, that activity is answered RESULT_OK
        // so Home carries on.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_FAVORITES);
        // Idling lets the drawer's selection start Favorites, whose Intent is then read from
        // Home's shadow.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SnsFavoritesActivity favorites = Robolectric.buildActivity(SnsFavoritesActivity.class, Shadows.shadowOf(home).getNextStartedActivity())
                .setup().get();
        FollowingFragment list = null;
        for (Fragment f : favorites.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingFragment) {
                list = (FollowingFragment) f;
            }
        }
        // A final copy of the found fragment, so that the lambda below can use it.
        FollowingFragment following = list;
        ConversationsScreenTest.waitFor(() -> following.getAdapter().getItemCount() == 1);

        // A long press selects the row and starts the action mode, whose unfollow asks to confirm.
        following.onUserLongClicked(0);
        // actionMode is private to FollowingFragment, so the test reads it by reflection to reach
        // the unfollow menu item.
        Field modeField = FollowingFragment.class.getDeclaredField("actionMode");
        modeField.setAccessible(true);
        ((ActionMode) modeField.get(following)).getMenu().performIdentifierAction(sns.core.R.id.sns_menu_unfollow, 0);
        // Runs the pending transaction so the "unfollow" confirm dialog is attached and can be
        // found by its tag.
        following.getChildFragmentManager().executePendingTransactions();
        DialogFragment confirm = (DialogFragment) following.getChildFragmentManager().findFragmentByTag("unfollow");
        ((AlertDialog) confirm.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Unfollow posts the full network id as followeeId, whereas the follow test expects "u42".
        ConversationsScreenTest.waitFor(() -> asked("POST /1/functions/sns-follow:unfollowUser", "\"followeeId\":\"meetme:user:42\""));
    }

    /** Tapping the trending page's card of the server's broadcast opens the broadcast screen. */
    @Test
    public void tappingAFeedCardOpensTheBroadcastScreen() throws Exception {
        AbsLiveFeedFragment<?> page = LiveViewerJoinTest.trendingPage();
        ConversationsScreenTest.waitFor(() -> "b1".equals(LiveViewerJoinTest.firstBroadcast(page)));
        boolean[] opened = new boolean[1];
        // A poll counter: a tap fires on polls 0, 60, 120 and so on, which spaces out the repeated
        // taps.
        int[] waits = new int[1];
        Idle.idleUntil(() -> {
            // A tap that comes before the feed's live settings (next date, blind date, next guest) is
            // dropped by the feed: the user taps again.
            if (waits[0]++ % 60 == 0) {
                page.onFeedItemClicked(page.adapter.getCurrentList().get(0));
            }
            Intent started;
            // Drains every started Intent, since other activities may be started too. The |= keeps
            // opened true once the broadcast screen has been seen.
            while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                opened[0] |= started.getComponent() != null && started.getComponent().getClassName().equals(SnsBroadcastActivity.class.getName());
            }
            return opened[0];
        });
    }
}
