/*
 * Robolectric tests for the live library's features run from the app's start, with a local server
 * standing in for the live API. Before each test, a dispatcher is installed that logs each request
 * as "METHOD path" into requests and answers by path. Then the server starts, its URL goes under
 * the live API property, startup runs, and user 1234 is stored as signed in. One test joins a
 * broadcast channel through the broadcast service and sends the notification's leave message, then
 * waits for the viewer DELETE. The other opens Favorites from home's drawer and waits for the list
 * to show the one user the server names.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.meetme.broadcast.BroadcastNotificationReceiver;
import com.meetme.broadcast.BroadcastService;
import com.meetme.broadcast.service.JoinOptions;
import com.obbevio.R;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.followers.SnsFavoritesActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.followers.FollowingFragment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Jobs of the live library's own parts, from the app's start with the live server
 * answering.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastLeaveAndFavoritesTest {

    /**
     * A new test instance per test means a fresh server and an empty request log for each test.
     */
    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        // The dispatcher runs on the server's threads and the test reads requests from its own
        // thread, which is why the log is a CopyOnWriteArrayList.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(request.getMethod() + " " + path);
                if (path.startsWith("/relations/favorites?")) {
                    // The favorites page names a single user with a null nextCursor, so there is
                    // only one page to load.
                    return new MockResponse().setBody("{\"data\":[{\"networkUserId\":\"meetme:user:42\"}],"
                            + "\"metadata\":{\"nextCursor\":null,\"cursor\":\"0\"}}");
                } else if (path.equals("/profiles/batch")) {
                    // The batch gives that user's profile, and the test checks its first name in
                    // the Favorites list.
                    return new MockResponse().setBody("[{\"statusCode\":200,\"body\":{\"userId\":\"meetme:user:42\","
                            + "\"network\":\"meetme\",\"firstName\":\"Ann\"}}]");
                }
                // Every path under /live/broadcasts/ gets 204, an empty success, including the
                // viewer DELETE; any other path gets 404.
                return new MockResponse().setResponseCode(path.startsWith("/live/broadcasts/") ? 204 : 404);
            }
        });
        server.start();
        // This is the live API's own property, separate from the app API property the other tests
        // set.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stop() throws IOException {
        // The live API property is cleared so that later tests do not point at a closed server.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * A viewer in a broadcast's channel taps "leave" on the broadcast notification: the broadcast
     * service forwards the message with its channel to the live library's receiver (the manifest's),
     * which tells the live server the user stopped viewing.
     */
    @Test
    public void leavingFromTheNotificationTellsTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = BroadcastService.createIntent(app);
        BroadcastService service = Robolectric.buildService(BroadcastService.class, bind).create().get();
        // The service is bound before its streamer joins the channel.
        service.onBind(bind);
        // Joining channel b9 puts its id into the leave request the test waits for.
        service.getStreamer().joinOrSwitchChannel(new JoinOptions("b9", 0, null, false));

        app.sendBroadcast(BroadcastNotificationReceiver.createMessageIntent(1));
        // Running the main looper delivers the broadcast to the receiver declared in the manifest.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The request count cannot be used here, so the test waits for the exact DELETE in the
        // logged requests.
        ConversationsScreenTest.waitFor(() -> requests.contains("DELETE /live/broadcasts/b9/viewers/me"));
    }

    /** Home's drawer opens Favorites, which lists the users the server names as the user's favorites. */
    @Test
    public void favoritesListTheUsersTheServerNames() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // If home started a validation activity, RESULT_OK is handed back so that home goes on.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_FAVORITES);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Selecting Favorites in the drawer starts the favorites activity, which the test builds
        // from the recorded intent.
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        SnsFavoritesActivity favorites = Robolectric.buildActivity(SnsFavoritesActivity.class, next).setup().get();
        FollowingFragment list = null;
        // Every fragment is scanned and the last FollowingFragment found is kept; if there is
        // none, list stays null.
        for (Fragment f : favorites.getSupportFragmentManager().getFragments()) {
            if (f instanceof FollowingFragment) {
                list = (FollowingFragment) f;
            }
        }
        // The result is copied into an effectively final variable so the lambda below can use it.
        FollowingFragment following = list;

        // Waits for the server's single favorite to load, after which the first item's name is the
        // first name from the profile batch.
        ConversationsScreenTest.waitFor(() -> following.getAdapter().getItemCount() == 1);
        assertEquals("Ann", following.getAdapter().getCurrentList().get(0).getName());
    }
}
