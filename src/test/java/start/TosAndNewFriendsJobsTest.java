/*
 * Drives the signed-in home screen under Robolectric against a MockWebServer whose dispatcher
 * picks each answer by request path and records every path in requests. signIn sets the device id,
 * installs the dispatcher, starts the server, points Api1ReleaseModule's server property at it,
 * runs StartupProvider.create and stores user id 1234. stopServer undoes the property and shuts
 * the server down. Both tests start from home(), which also answers a pending validation activity.
 * One test waits for the terms dialog and its accept request; the other waits for the new friends
 * tab's cursor.
 */
package start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.R;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.fragments.FriendsNewFragment;
import com.obbevio.fragment.tos.TosAcceptFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.home.HomeMainFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A signed-in EU user's home on the app's API server: the updated terms' dialog, and the friends
 * screen's new friends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class TosAndNewFriendsJobsTest {

    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // Checks run top to bottom and the first match answers; paths carrying a query string are
        // matched by prefix, and anything unmatched gets a 404. The profile says euUser true and
        // the status says accepted false, which is the case the terms test expects to produce a
        // dialog.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                requests.add(path);
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"euUser\":true}");
                }
                if (path.equals("/account/tosStatus")) {
                    return new MockResponse().setBody("{\"accepted\":false}");
                }
                if (path.equals("/account/tosUpdate")) {
                    return new MockResponse().setBody("{}");
                }
                if (path.startsWith("/friends/getFriendsSync")) {
                    return new MockResponse().setBody("{\"initial\":true,\"complete\":true,\"token\":\"t1\",\"results\":"
                            + "[{\"action\":\"A\",\"friend\":{\"userId\":\"99\",\"displayName\":\"Ona\",\"age\":33}}]}");
                }
                if (path.startsWith("/friends/getNewFriends")) {
                    return new MockResponse().setBody("{\"new_friends\":[{\"userId\":\"99\",\"displayName\":\"Ona\",\"age\":33}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        // commit() writes synchronously, so the user id is already stored when a test builds
        // HomeActivity.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Returns and removes the next started intent, or null when setup started none.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            // The account validation, asked for at the process's first start.
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        // The cast throws if screen_content holds any other fragment type.
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** The terms the server says are not accepted show as a dialog; its accept reaches the server. */
    @Test
    public void anEuUserAcceptsTheUpdatedTerms() throws Exception {
        HomeMainFragment main = home();
        // tos(main) is null until the fragment tagged tos_accept is added, so it is checked before
        // its acceptDialog is read.
        Idle.idleUntil(() -> tos(main) != null && tos(main).acceptDialog != null);

        MaterialDialog dialog = (MaterialDialog) tos(main).acceptDialog;
        assertEquals(true, dialog.getContentView().getText().toString().contains(
                main.getString(R.string.updated_terms_link)));
        // The positive button is the accept; the wait then needs the exact path /account/tosUpdate
        // to appear among the recorded requests.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Idle.idleUntil(() -> requests.contains("/account/tosUpdate"));
    }

    private static TosAcceptFragment tos(HomeMainFragment main) {
        // Looks in the activity's fragment manager, not in main's child manager; returns null
        // before the fragment is added.
        return (TosAcceptFragment) main.requireActivity().getSupportFragmentManager().findFragmentByTag("tos_accept");
    }

    /** The friends screen's new tab lists the new friends the server answered. */
    @Test
    public void theNewFriendsTabListsTheNewFriends() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_FRIENDS);
        // Runs the main looper's pending work so the drawer's fragment transaction is done before
        // the container is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FriendsMainFragment friends = (FriendsMainFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // Page index 4 is the page this test expects to hold FriendsNewFragment; newTab finds it
        // by type, not by position.
        friends.mViewPager.setCurrentItem(4);
        Idle.idleUntil(() -> newTab(friends) != null);
        FriendsNewFragment fresh = newTab(friends);

        // A count of 1 matches the single friend in the getNewFriends answer; the cursor is
        // checked for null first because the adapter starts without one.
        Idle.idleUntil(() -> fresh.friendAdapter.getCursor() != null && fresh.friendAdapter.getCursor().getCount() == 1);
        Cursor rows = fresh.friendAdapter.getCursor();
        rows.moveToFirst();
        assertEquals("Ona", rows.getString(rows.getColumnIndexOrThrow("display_name")));
    }

    /**
     * Returns the first FriendsNewFragment among the pager's child fragments, or null while none
     * is added, which keeps the test's wait loop going.
     */
    private static FriendsNewFragment newTab(FriendsMainFragment friends) {
        for (Fragment tab : friends.getChildFragmentManager().getFragments()) {
            if (tab instanceof FriendsNewFragment) {
                return (FriendsNewFragment) tab;
            }
        }
        return null;
    }
}
