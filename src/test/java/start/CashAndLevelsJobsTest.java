/*
 * Runs home's drawer jobs under Robolectric against one local MockWebServer that serves both the
 * app's API and the live API and logs each request as "METHOD path". Setup installs the
 * dispatcher, starts the server, points both server properties at it, then runs startup with a
 * stored user id and password and keeps the Dagger component in graph so tests can reach its
 * experiment, config and OAuth providers. Tests change experiments through syncExperiments (store
 * the answer, sync, wait) before building home with home(), then follow the drawer's started
 * intents into the next screen. await wraps ConversationsScreenTest.waitFor so a timeout also
 * lists every request the server took.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.api.v1.experiments.ExperimentType;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.sns.levels.LevelsInfoTaggedActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.obbevio.sns.rewards.CashRewardsActivity;

import io.wondrous.sns.levels.info.LevelsInfoFragment;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Home's drawer jobs against a local server (the app's API and the live API on one server): the
 * diamonds cash-out page the server names, the levels info from the viewer's level progress, and a
 * drawer item that the server's bottom menu leaves out opening in its own screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class CashAndLevelsJobsTest {

    /**
     * One group holding one level that needs 0 points; the catalog answers it for both the
     * streamer and the viewer.
     */
    private static final String LEVELS = "{"
            + "\"groups\":[{\"id\":\"g1\",\"localizedName\":\"Bronze\",\"hexColor\":\"#cd7f32\",\"isHidden\":false,\"displayInChat\":true}],"
            + "\"levels\":[{\"id\":\"v1\",\"localizedName\":\"Bronze 1\",\"groupId\":\"g1\",\"pointsRequired\":0,\"lockedRewards\":[],\"unlockedRewards\":[]}]}";

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /** The user experiments the server assigns. */
    private volatile String experiments = "{}";

    /**
     * Set in signIn from the application component; cast to the release component to reach its
     * provider fields.
     */
    private DaggerApplicationComponentRelease graph;

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Entries look like "GET /economy/balance/diamonds", the exact strings the
                // assertions look for.
                requests.add(request.getMethod() + " " + path);
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody(experiments);
                } else if (path.equals("/oauth/token")) {
                    // The token handed out here, tok-1, is the only one the cash-out route below
                    // accepts.
                    return new MockResponse().setBody("{\"access_token\":\"tok-1\",\"user_id\":\"1234\"}");
                } else if (path.startsWith("/economy/balance/")) {
                    return new MockResponse().setBody("{\"balance\":120}");
                } else if (path.equals("/live/diamondCashoutUrl?access_token=tok-1")) {
                    // Matched only with the query access_token=tok-1, so the cash-out page is
                    // named only to a caller using the exchanged token; the page is a path on this
                    // same server.
                    return new MockResponse().setBody("{\"url\":\"" + server.url("/cashout/page") + "\"}");
                } else if (path.equals("/config")) {
                    // Turns levels and viewer levels on in the live config, which is what makes
                    // the drawer list Levels.
                    return new MockResponse().setBody("{\"config\":{\"levels\":{\"enabled\":true,\"viewer\":{\"enabled\":true}}},\"experiments\":[]}");
                } else if (path.equals("/levels/catalog")) {
                    return new MockResponse().setBody("{\"streamer\":" + LEVELS + ",\"viewer\":" + LEVELS + "}");
                }
                // Any other path gets a 404.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        // Both properties get the same root, so the app's API and the live API reach this one
        // server.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // The password is stored alongside the user id; it is the session the first live call
        // exchanges for the access token.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1234").putString("password", "session-1234").commit();
        graph = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Waits for the condition; a timeout names the requests the server took. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        try {
            // Any timeout is rethrown with the request log in its message and the original error
            // as its cause.
            ConversationsScreenTest.waitFor(done);
        } catch (AssertionError e) {
            throw new AssertionError("server took " + requests, e);
        }
    }

    /** Takes the server's experiments through the program's own sync. */
    private void syncExperiments(String assigned, java.util.function.BooleanSupplier taken) throws InterruptedException {
        // Stored before sync() so the dispatcher answers the sync's request with it; the wait
        // lasts until the given check sees the values applied.
        experiments = assigned;
        graph.experimentsSourceManagerProvider.get().sync();
        await(taken);
    }

    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // Home may start a validation screen first; when it does, RESULT_OK is fed back so home
        // goes on to its main fragment, and when it doesn't, nothing is delivered.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /**
     * With cash-out on, the drawer's cash-out button opens the cash rewards screen, which asks the
     * server for the cash-out page with the access token the diamonds balance fetched, and shows it.
     */
    @Test
    public void cashOutOpensThePageTheServerNames() throws Exception {
        // Synced before home is built, so the drawer is laid out with cash-out on and its button
        // visible.
        syncExperiments("{\"prime_android_live_tmg_cashout\":\"1\"}",
                () -> new StreamExperiments(graph.experimentsManagerProvider.get()).isTmgCashoutEnabled());
        HomeMainFragment main = home();
        // the drawer's diamonds balance is the first live call: it exchanges the session for the token
        await(() -> requests.contains("GET /economy/balance/diamonds") && graph.oAuthInterceptorProvider.get().getAccessToken() != null);

        View cashOut = main.drawerFragment.profileView.cashOutButton;
        assertEquals(View.VISIBLE, cashOut.getVisibility());
        cashOut.performClick();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        CashRewardsActivity cash = Robolectric.buildActivity(CashRewardsActivity.class, next).setup().get();

        String page = server.url("/cashout/page").toString();
        // Each poll first runs the main looper, since the page URL is fetched off it and then
        // loaded on it.
        await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return cash.mTaggedWebView != null && page.equals(Shadows.shadowOf(cash.mTaggedWebView.mWebView).getLastLoadedUrl());
        });
        assertTrue(requests.contains("GET /live/diamondCashoutUrl?access_token=tok-1"));
        assertFalse(cash.isFinishing());
    }

    /**
     * With the live config's viewer levels on, the drawer lists Levels, which opens the viewer's level
     * progress; its info menu opens the viewer's levels info.
     */
    @Test
    public void levelProgressInfoOpensTheViewersLevelsInfo() throws Exception {
        HomeMainFragment main = home();
        ListView drawer = main.drawerFragment.drawerList;
        // A one-element array so the lambda can write the index; it stays -1 until the live config
        // has added Levels to the drawer, and the loop keeps the last matching row.
        int[] row = {-1};
        await(() -> {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
                Object item = drawer.getAdapter().getItem(i);
                if (item instanceof HomeItem && ((HomeItem) item).getType() == HomeItemType.ITEM_LEVELS) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        // The click goes through the list with no row view, passing the found index as both
        // position and id.
        drawer.performItemClick(null, row[0], row[0]);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        LevelViewerProgressTaggedActivity levels = Robolectric.buildActivity(LevelViewerProgressTaggedActivity.class, next).setup().get();

        // clickMenuItem returns true only if the screen handled the info item.
        assertTrue(Shadows.shadowOf(levels).clickMenuItem(sns.core.R.id.menu_info));
        Intent info = Shadows.shadowOf(levels).getNextStartedActivity();
        assertEquals(LevelsInfoTaggedActivity.class.getName(), info.getComponent().getClassName());
        LevelsInfoTaggedActivity screen = Robolectric.buildActivity(LevelsInfoTaggedActivity.class, info).setup().get();
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        assertTrue(shown instanceof LevelsInfoFragment);
        // The flag read false marks the levels info as the viewer's rather than the streamer's.
        assertFalse(shown.requireArguments().getBoolean("levelsInfoShowToStreamer"));
        assertFalse(screen.isFinishing());
    }

    /**
     * The server's bottom menu (browse, live, chat, Meet Me) leaves Friends out of home's own items,
     * so the drawer's Friends opens in a screen of its own.
     */
    @Test
    public void anItemTheBottomMenuLeavesOutOpensInItsOwnScreen() throws Exception {
        // The value is a JSON list of four bottom items without friends; the wait lasts until the
        // app has bottom navigation on.
        syncExperiments("{\"prime_android_home_bottom_menu\":\"[\\\"browse\\\",\\\"live\\\",\\\"chat\\\",\\\"meetme\\\"]\"}",
                () -> graph.appExperimentsProvider.get().homeConfig().isBottomNavEnabled());
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_FRIENDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Friends is not one of home's own items, so selecting it starts a separate screen instead
        // of swapping home's content.
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        assertEquals(ExternalFragmentActivity.class.getName(), next.getComponent().getClassName());
        ExternalFragmentActivity screen = Robolectric.buildActivity(ExternalFragmentActivity.class, next).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.screen_content) instanceof FriendsMainFragment);
        assertFalse(screen.isFinishing());
    }

    /**
     * The server hiding pets takes pets out of home's items, though the bottom menu and the landing
     * screen stay as they were.
     */
    @Test
    public void petsTheServerHidesLeaveHomesItems() throws Exception {
        // The landing page is assigned first, and with it alone pets is still selectable, checked
        // next.
        syncExperiments("{\"prime_android_home_shelf_landing_page\":\"browse\"}",
                () -> graph.appExperimentsProvider.get().homeConfig().getLandingScreen() == HomeItemType.ITEM_BROWSE);
        assertTrue(graph.appExperimentsProvider.get().homeConfig().getSelectableItems().isSelectable(HomeItemType.ITEM_PETS));

        Map<String, String> assigned = new HashMap<>();
        assigned.put("prime_android_home_shelf_landing_page", "browse");
        assigned.put("prime_android_pets_migration", "3");
        // Values are set straight in the experiments source, with no server sync, keeping the
        // landing page and adding the pets migration value.
        graph.experimentsSourceManagerProvider.get().setValues(ExperimentType.USER, assigned);

        // With that value in place pets is no longer selectable, though the landing page set above
        // is unchanged.
        assertFalse(graph.appExperimentsProvider.get().homeConfig().getSelectableItems().isSelectable(HomeItemType.ITEM_PETS));
    }
}
