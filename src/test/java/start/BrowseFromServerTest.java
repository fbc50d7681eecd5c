/*
 * Drives the app's list screens (browse's grid and filters, a user's photo grid, the friends list
 * and the friend requests) under Robolectric against a local MockWebServer whose dispatcher
 * answers each API path and records every request. Setup writes a signed-in user id, starts the
 * server and points both API server properties at its root; each test then opens a screen the way
 * the app does (a home drawer item, a toolbar menu item, a started intent), polls with idleUntil
 * until the loaded cursor, fragment or request appears, and asserts on rows, drawn views or the
 * request log. Some answers depend on earlier requests in that log, and the fields experiments and
 * respondAnswer must be set before the app asks for them, so the order of steps inside a test
 * decides what the server answers.
 */
package start;

import static start.Idle.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.api.v1.model.Ethnicity;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.request.FriendRequestsFragment;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.profile.ProfilePublicActionsImpl;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.OnOffExperiment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.wondrous.sns.marquee.NearbyMarqueeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Lists the app fetches from its server, opened as the program opens them: browse's users and
 * filters, a user's photos, the friends list and the friend requests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class BrowseFromServerTest {

    /**
     * One server per test instance; it is started in setUp and shut down in stopServer.
     */
    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path, a space, its body. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** The server's answer to a friend request's answer. */
    private volatile MockResponse respondAnswer = new MockResponse().setBody("\"friends\"");
    /** The user's experiments the server answers. */
    private volatile String experiments = "{}";

    /**
     * Runs before every test, so each test starts with the user signed in and the server
     * answering.
     */
    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // The user id "1234" written here must match the photos route (user_id=1234) and the id
        // launchPhotoGrid is given; commit() writes synchronously, so the id is in place before
        // any screen reads it.
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();

        // The dispatcher runs on the server's own threads while the test reads the log on the main
        // thread, which is why requests is a CopyOnWriteArrayList and the answer fields are
        // volatile.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The body is read once here; a GET has an empty body, so its entry ends in a
                // space, e.g. "/browse/setFilters " for a body-less call, which lets a lookup with
                // a trailing space match that exact path and nothing longer.
                requests.add(path + " " + request.getBody().readUtf8());
                // This branch must come before the plain getUsers one: once any setFilters request
                // is in the log, every later listing gets the filtered answer (userId 86) instead
                // of userId 88; the empty body part matches any body.
                if (path.startsWith("/browse/getUsers") && requested("/browse/setFilters", "")) {
                    // the users who pass the filters the server was given
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"86\",\"displayName\":\"Nia\",\"age\":31}]}");
                }
                // The unfiltered listing: one user, aged 29 with a city, which the age and city
                // assertions below read from the drawn card.
                if (path.startsWith("/browse/getUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29,\"city\":\"Lyon\"}]}");
                }
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    // Whatever syncExperiments last stored; "{}" by default, which leaves every
                    // experiment off.
                    return new MockResponse().setBody(experiments);
                }
                if (path.startsWith("/photos/getPhotos?user_id=1234")) {
                    return new MockResponse().setBody("{\"items\":[{\"photoId\":\"p-7\",\"templateUrl\":\"http://localhost/p-7.jpg\",\"width\":4,\"height\":3}]}");
                }
                // The sync always lists friend 99; after an accepted request from 55 is in the log
                // it appends 55, so the list goes from one row to two.
                if (path.startsWith("/friends/getFriendsSync")) {
                    // a request accepted makes its sender a friend
                    String accepted = requested("/friends/respondToRequest", "action=accept&from_user_id=55")
                            ? ",{\"action\":\"A\",\"friend\":{\"userId\":\"55\",\"displayName\":\"Lia\",\"age\":27}}" : "";
                    return new MockResponse().setBody("{\"initial\":true,\"complete\":true,\"token\":\"t1\",\"results\":"
                            + "[{\"action\":\"A\",\"friend\":{\"userId\":\"99\",\"displayName\":\"Ona\",\"age\":33}}" + accepted + "]}");
                }
                if (path.equals("/friends/respondToRequest")) {
                    // Answered with respondAnswer, a 200 with a JSON string by default; the
                    // refusal test swaps in a 400 before the friends screen opens.
                    return respondAnswer;
                }
                if (path.startsWith("/friends/getNewFriends")) {
                    return new MockResponse().setBody("{\"new_friends\":[]}");
                }
                if (path.startsWith("/friends/getRequests")) {
                    // One pending request, sent by userId 55, the same id the accept and reject
                    // bodies carry.
                    return new MockResponse().setBody("[{\"user\":{\"userId\":\"55\",\"displayName\":\"Lia\",\"age\":27}}]");
                }
                if (path.equals("/browse/setFilters")) {
                    return new MockResponse().setBody("{}");
                }
                // the live server: its token, its config (a nearby marquee of up to 5 broadcasts) and its nearby marquee feed
                if (path.equals("/sns/getToken")) {
                    return new MockResponse().setBody("\"tok-1\"");
                }
                if (path.equals("/config")) {
                    return new MockResponse().setBody("{\"config\":{\"live\":{\"nearbyMarquee\":{\"size\":5,\"minCount\":1}}},\"experiments\":[]}");
                }
                if (path.startsWith("/live/feeds/nearby-marquee")) {
                    return new MockResponse().setBody("{\"broadcasts\":[{\"broadcastId\":\"b1\",\"totalViewers\":7,\"user\":{\"userId\":\"meetme:user:42\","
                            + "\"network\":\"meetme\",\"firstName\":\"Ann\"}}],\"metadata\":{\"more\":false}}");
                }
                // Any other path gets a 404, so calls the screens make beyond these get an error
                // rather than data.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Both properties get the same root, so the app's API and the live API reach this one
        // server; the After method clears them again.
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws IOException {
        // Properties are system-wide, so they are cleared before the server goes away to keep a
        // later test from inheriting this server's address.
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (loaders and requests finish off it). */

    /** The signed-in home's tab that the drawer's item opens. */
    private static Fragment homeTab(HomeItemType item) {
        // HomeActivity starts a validation screen first; feeding RESULT_OK back to it is what lets
        // home show its main fragment.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Selecting the item queues a fragment transaction; idling the main looper runs it before
        // the tab is looked up in the content container.
        main.drawerFragment.onItemSelected(item);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    private boolean requested(String path, String bodyPart) {
        // True when a logged entry starts with the path and contains the body part anywhere, so a
        // query string can match too; an empty body part matches any entry for that path.
        return requests.stream().anyMatch(request -> request.startsWith(path) && request.contains(bodyPart));
    }

    @Test
    public void browseShowsTheUsersTheServerAnswered() throws Exception {
        BrowseGridFragment browse = (BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE);

        // The adapter's cursor arrives from a loader off the main thread, so the test waits until
        // it holds exactly the one listed user.
        idleUntil(() -> browse.browseAdapter.getCursor() != null && browse.browseAdapter.getCursor().getCount() == 1);
        Cursor rows = browse.browseAdapter.getCursor();
        rows.moveToFirst();
        assertEquals("Mara", rows.getString(rows.getColumnIndexOrThrow("display_name")));
        // In the drawn window the card shows its info line (browse's holds the age) under its image.
        View window = browse.requireActivity().getWindow().getDecorView();
        // The card views exist only once the window has been laid out, so rendering is retried
        // until the info line is found.
        idleUntil(() -> StartApp.render(window) != null && window.findViewById(R.id.browseItemInfoLine1) != null);
        TextView line = window.findViewById(R.id.browseItemInfoLine1);
        assertEquals("29", line.getText().toString());
        // On failure the message shows the line's size, e.g. "0x0" for a line that was never laid
        // out.
        assertTrue(line.getWidth() + "x" + line.getHeight(), line.isShown() && line.getWidth() > 0 && line.getHeight() > 0);
    }

    /** With the server's top-talent and live-indicator experiments on, the cards list and show the user's city. */
    @Test
    public void browseCardsShowTheCityWithTheServersExperimentsOn() throws Exception {
        // The experiments are synced before home is built, so browse builds its cards with them
        // on; only the live-indicator experiment is waited for.
        syncExperiments("{\"prime_android_top_talent\":\"1\",\"prime_android_enable_universal_live_indicator\":\"1\"}",
                Experiments.ENABLE_UNIVERSAL_LIVE_INDICATOR);
        BrowseGridFragment browse = (BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE);
        idleUntil(() -> browse.browseAdapter.getCursor() != null && browse.browseAdapter.getCursor().getCount() == 1);

        View window = browse.requireActivity().getWindow().getDecorView();
        idleUntil(() -> StartApp.render(window) != null && window.findViewById(R.id.browseItemInfoLine2) != null);
        assertEquals("Lyon", ((TextView) window.findViewById(R.id.browseItemInfoLine2)).getText().toString());
    }

    /** Above browse's users the nearby marquee shows the broadcasts of the live server's nearby marquee feed. */
    @Test
    public void browseShowsTheLiveServersNearbyMarquee() throws Exception {
        BrowseGridFragment browse = (BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE);

        // The marquee fragment, its adapter and the single broadcast of the feed answer each show
        // up at different times, so all three are checked in one poll.
        idleUntil(() -> browse.getChildFragmentManager().findFragmentByTag(NearbyMarqueeFragment.TAG) instanceof NearbyMarqueeFragment
                && ((NearbyMarqueeFragment) browse.getChildFragmentManager().findFragmentByTag(NearbyMarqueeFragment.TAG)).nearbyMarqueeAdapter != null
                && ((NearbyMarqueeFragment) browse.getChildFragmentManager().findFragmentByTag(NearbyMarqueeFragment.TAG)).nearbyMarqueeAdapter.getItemCount() == 1);
        // The message prints the whole request log if the feed was never asked for.
        assertTrue(requests.toString(), requested("/live/feeds/nearby-marquee", ""));
    }

    /** A filter chosen in the filters screen goes to the server, then browse lists the users who pass it. */
    @Test
    public void browseFiltersGoToTheServer() throws Exception {
        BrowseGridFragment browse = (BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE);
        // Waits for the first listing and then empties the log, so the checks below see only what
        // the filters' result causes.
        idleUntil(() -> requested("/browse/getUsers", ""));
        requests.clear();
        Intent opened = openFilters(browse);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, opened).setup().get();
        BrowseFiltersFragment shown = (BrowseFiltersFragment) filters.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);
        // the drawn screen shows its ethnicity row; the relationship row stays hidden with its experiment off
        StartApp.render(filters.getWindow().getDecorView());
        // Drawn with the default "{}" experiments, which leave the relationship row hidden.
        assertTrue(shown.ethnicityFilterView.isShown() && shown.ethnicityFilterView.getHeight() > 0);
        assertFalse(shown.relationshipFilterView.isShown());

        shown.ethnicityFilterView.performClick();
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.setSelectedIndices(new Integer[]{0});
        // Picking index 0 and confirming makes the filters screen finish with RESULT_OK, checked
        // next.
        choice.getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filters).getResultCode());
        // Robolectric does not deliver the result by itself, so the started intent is handed back
        // to browse's activity with RESULT_OK.
        Shadows.shadowOf(browse.requireActivity()).receiveResult(opened, Activity.RESULT_OK, null);

        // The trailing space pins the exact setFilters path, and the body must carry the first
        // Ethnicity constant's name, the one picked at index 0.
        idleUntil(() -> requested("/browse/setFilters ", "ethnicity=" + Ethnicity.values()[0].name()));
        idleUntil(() -> requested("/browse/getUsers", ""));
        // the first browse call after the filters' result is the filters', the listing follows it
        assertTrue(requests.toString(), requests.stream().filter(request -> request.startsWith("/browse/"))
                .findFirst().get().startsWith("/browse/setFilters "));
        // The listing after the filters must come from the filtered branch, so the test waits for
        // userId 86's name in the first row.
        idleUntil(() -> browse.browseAdapter.getCursor() != null && browse.browseAdapter.getCursor().getCount() == 1
                && browse.browseAdapter.getCursor().moveToFirst()
                && "Nia".equals(browse.browseAdapter.getCursor().getString(
                        browse.browseAdapter.getCursor().getColumnIndexOrThrow("display_name"))));
    }

    /** With the server's relationship-status experiment on, the filters screen shows the relationship row. */
    @Test
    public void theRelationshipRowShowsWithItsExperimentOn() throws Exception {
        // Synced before browse and the filters screen are built, so the row is laid out with the
        // experiment on.
        syncExperiments("{\"prime_android_show_relationship_status\":\"1\"}", Experiments.SHOW_RELATIONSHIP_STATUS);
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class,
                openFilters((BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE))).setup().get();
        BrowseFiltersFragment shown = (BrowseFiltersFragment) filters.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);
        StartApp.render(filters.getWindow().getDecorView());
        assertTrue(shown.relationshipFilterView.isShown() && shown.relationshipFilterView.getHeight() > 0);
    }

    /** Has the server answer these user experiments and waits until the app has synced the given one on. */
    private void syncExperiments(String answered, OnOffExperiment on) throws Exception {
        // Stored before sync() so the dispatcher answers the sync's request with these values.
        experiments = answered;
        DaggerApplicationComponentRelease component = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
        component.experimentsSourceManagerProvider.get().sync();
        // Sync finishes off the main thread; the wait lasts until the given experiment reads on
        // from the experiments manager.
        idleUntil(() -> on.isOn(component.experimentsManagerProvider.get()));
    }

    /** Taps the browse toolbar's Filters item and gives the intent it starts. */
    private static Intent openFilters(BrowseGridFragment browse) {
        // The menu click starts FiltersActivity through the activity; the started intent is
        // returned so the caller can build that screen from it.
        Shadows.shadowOf(browse.requireActivity()).clickMenuItem(R.id.menu_filters);
        return Shadows.shadowOf(browse.requireActivity()).getNextStartedActivity();
    }

    /** The user's own photo grid shows the add-photo tile, then the photo the server answered for the user. */
    @Test
    public void thePhotoGridShowsThePhotosTheServerAnswered() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment profile = new Fragment();
        // commitNow attaches the fragment at once, so it is added to the host before
        // launchPhotoGrid starts the grid from it.
        host.getSupportFragmentManager().beginTransaction().add(profile, "profile").commitNow();
        new ProfilePublicActionsImpl("1234", profile, TaggedApplication.appComponent().analyticsManager(), null, null)
                .launchPhotoGrid("1234", 691);
        Intent opened = Shadows.shadowOf(host).getNextStartedActivity();
        // The started intent is checked to name PhotoGridActivity before the grid is built from
        // it.
        assertEquals(PhotoGridActivity.class.getName(), opened.getComponent().getClassName());

        PhotoGridActivity grid = Robolectric.buildActivity(PhotoGridActivity.class, opened).setup().get();
        PhotosFragment photos = (PhotosFragment) grid.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Two items: the add-photo tile plus the one photo the server answered, so the photo is
        // the cursor's second row with its id in column 0.
        idleUntil(() -> photos.photosAdapter.getItemCount() == 2);
        Cursor rows = photos.photosAdapter.getCursor();
        rows.moveToPosition(1);
        assertEquals("p-7", rows.getString(0));
    }

    /** The friends screen's first tab lists the friends the server's sync answered. */
    @Test
    public void theFriendsListShowsTheFriendsTheServerAnswered() throws Exception {
        FriendsMainFragment friends = (FriendsMainFragment) homeTab(HomeItemType.ITEM_FRIENDS);
        // The pager creates its tab fragments after the looper runs, so the test waits for the
        // first tab to exist before reading it.
        idleUntil(() -> friends.getChildFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof FriendsAllPrimaryFragment));
        FriendsAllPrimaryFragment all = (FriendsAllPrimaryFragment) friends.getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof FriendsAllPrimaryFragment).findFirst().get();

        // One row, friend 99, since no accept has been logged in this test.
        idleUntil(() -> all.friendAdapter.getCursor() != null && all.friendAdapter.getCursor().getCount() == 1);
        Cursor rows = all.friendAdapter.getCursor();
        rows.moveToFirst();
        assertEquals("Ona", rows.getString(rows.getColumnIndexOrThrow("display_name")));
    }

    /**
     * The friends screen's requests tab lists the requests the server answered; a row's accept
     * answers it, the request leaves the list and its sender is listed among the friends.
     */
    @Test
    public void theRequestsTabShowsTheRequestsTheServerAnsweredAndAcceptsOne() throws Exception {
        FriendsMainFragment friends = (FriendsMainFragment) homeTab(HomeItemType.ITEM_FRIENDS);
        // Taps accept on the single request row; the wait then needs both the accept in the log
        // and the requests list emptied.
        FriendRequestsFragment tab = answerTheRequest(friends, R.id.friendItemAccept);
        idleUntil(() -> requested("/friends/respondToRequest", "action=accept&from_user_id=55")
                && tab.requestsAdapter.getCursor().getCount() == 0);

        // Going back to the first tab makes the friends list refresh; the dispatcher now appends
        // sender 55, so the wait ends once that name is among the rows.
        friends.mViewPager.setCurrentItem(0);
        idleUntil(() -> friends.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FriendsAllPrimaryFragment && names(((FriendsAllPrimaryFragment) f).friendAdapter.getCursor()).contains("Lia")));
    }

    /** A request's answer the server refuses leaves the request listed and shows the error. */
    @Test
    public void anAnswerTheServerRefusesKeepsTheRequestAndSaysSo() throws Exception {
        // Set before the screen opens, so the answer to this test's reject is a 400 with an error
        // body.
        respondAnswer = new MockResponse().setResponseCode(400).setBody("{\"code\":12,\"message\":\"no such request\"}");
        FriendsMainFragment friends = (FriendsMainFragment) homeTab(HomeItemType.ITEM_FRIENDS);
        FriendRequestsFragment tab = answerTheRequest(friends, R.id.friendItemReject);
        // The refusal shows the app's generic error text as a toast; the wait needs both the
        // logged reject and that toast.
        idleUntil(() -> requested("/friends/respondToRequest", "action=reject&from_user_id=55")
                && RuntimeEnvironment.getApplication().getString(R.string.error_generic).equals(ShadowToast.getTextOfLatestToast()));
        // The refused answer leaves the one request listed.
        assertEquals(1, tab.requestsAdapter.getCursor().getCount());
    }

    /** Opens the friends screen's requests tab, waits for the server's request and taps the row's button. */
    private static FriendRequestsFragment answerTheRequest(FriendsMainFragment friends, int button) throws Exception {
        // Index 2 is the pager's requests tab; its fragment appears only after the looper runs,
        // hence the wait.
        friends.mViewPager.setCurrentItem(2);
        idleUntil(() -> friends.getChildFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof FriendRequestsFragment));
        FriendRequestsFragment requests = (FriendRequestsFragment) friends.getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof FriendRequestsFragment).findFirst().get();

        idleUntil(() -> requests.requestsAdapter.getCursor() != null && requests.requestsAdapter.getCursor().getCount() == 1);
        assertEquals("Lia", names(requests.requestsAdapter.getCursor()));

        // The row is built straight from the adapter (no recycled view, the list as parent), so
        // its button can be clicked without scrolling the list.
        View row = requests.requestsAdapter.getView(0, null, (ViewGroup) requests.listView);
        row.findViewById(button).performClick();
        return requests;
    }

    /** The display names of a list's rows, comma-separated ("" for none). */
    private static String names(Cursor rows) {
        StringBuilder names = new StringBuilder();
        // moveToPosition returns false past the last row, which ends the loop; a null cursor
        // yields "" and two rows give "A,B". The cursor is left moved.
        for (int i = 0; rows != null && rows.moveToPosition(i); i++) {
            names.append(i > 0 ? "," : "").append(rows.getString(rows.getColumnIndexOrThrow("display_name")));
        }
        return names.toString();
    }
}
