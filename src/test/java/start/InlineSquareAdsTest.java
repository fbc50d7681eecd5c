/*
 * Checks under Robolectric that inline square (MREC) ads appear and load in browse, messages,
 * friends and the photo gallery, driven by the experiment values a MockWebServer hands the program
 * at start. Setup signs user 1234 in, serves experiments, users, a profile, photos and a friends
 * sync by path, points the program at the server, forces an experiments sync and waits until one
 * served value is in effect. homeTab opens HomeActivity, answers any activity it starts at once,
 * selects a drawer item and returns the shown content fragment. assertLoadedMrec walks the view
 * tree through mrec() to the first MrecAdContainerView and checks that its banner loaded on an
 * expected unit with the container as parent. Each test reaches its screen through homeTab and
 * ends in assertLoadedMrec.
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

import com.mopub.mobileads.MoPubView;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.AdBanner;
import com.obbevio.ads.pool.ActivityMrecPoolImpl;
import com.obbevio.ads.pool.MrecAdContainerView;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.photos.PhotosAdapter;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;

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
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The ad placements in the app's lists, from the program's start with the experiments the
 * server assigns: inline square (MREC) ads on the MoPub stand-ins between the list's rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class InlineSquareAdsTest {

    /**
     * Created per test instance, started in setup and shut down in teardown.
     */
    private final MockWebServer server = new MockWebServer();

    /** MoPub banners on the backend's units; browse shows inline ads, the first after one row; a square pool of 3 at home. */
    private static final String EXPERIMENTS = "{\"prime_android_banner_ad_partner\":\"2\","
            + "\"prime_android_ad_unit_control_tagged_mopub\":\"{\\\"ids\\\":{\\\"inboxInline\\\":\\\"inline-unit\\\","
            + "\\\"friendsInline\\\":\\\"friends-unit\\\",\\\"galleryHardblock\\\":\\\"gallery-unit\\\"}}\","
            + "\"prime_android_ad_show_browse_native\":\"2\",\"prime_android_ad_show_inbox\":\"3\","
            + "\"prime_android_ad_browse_inline_sqr_start\":\"1\",\"prime_android_ad_show_gallery\":\"1\","
            + "\"prime_android_ad_square_pool_config\":\"{\\\"homeConfig\\\":{\\\"size\\\":3}}\"}";

    /**
     * Six users; the gallery test waits for exactly 6 rows in browse's cursor.
     */
    private static final String USERS = "{\"items\":[{\"userId\":\"81\",\"displayName\":\"Ada\",\"age\":29},"
            + "{\"userId\":\"82\",\"displayName\":\"Bea\",\"age\":30},{\"userId\":\"83\",\"displayName\":\"Cy\",\"age\":31},"
            + "{\"userId\":\"84\",\"displayName\":\"Dov\",\"age\":32},{\"userId\":\"85\",\"displayName\":\"Eli\",\"age\":33},"
            + "{\"userId\":\"86\",\"displayName\":\"Fay\",\"age\":34}]}";

    @Before
    public void signInAndTakeTheServersExperiments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // commit() stores user id 1234 synchronously, before the component is used below.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();

        // Prefix matches; the profile and photos answers exist only for user 88, the profile the
        // gallery test opens, and everything else gets a 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/experiments/getExperiments?type=user")) {
                    return new MockResponse().setBody(EXPERIMENTS);
                }
                if (path.startsWith("/browse/getUsers")) {
                    return new MockResponse().setBody(USERS);
                }
                if (path.startsWith("/profile/getProfile?user_id=88")) {
                    return new MockResponse().setBody("{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29}");
                }
                if (path.startsWith("/photos/getPhotos?user_id=88")) {
                    // One photo, so the gallery's two items are that photo and the page after it.
                    return new MockResponse().setBody("{\"items\":[{\"photoId\":\"p-7\",\"templateUrl\":\"http://localhost/p-7.jpg\",\"width\":4,\"height\":3}]}");
                }
                if (path.startsWith("/friends/getFriendsSync")) {
                    // One added friend in a complete initial sync, which is the single row the
                    // friends test waits for.
                    return new MockResponse().setBody("{\"initial\":true,\"complete\":true,\"token\":\"t1\",\"results\":"
                            + "[{\"action\":\"A\",\"friend\":{\"userId\":\"99\",\"displayName\":\"Ona\",\"age\":33}}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Must be set before the sync below so its request reaches this server.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // Cast to the generated release component to reach its provider fields directly.
        DaggerApplicationComponentRelease component = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();
        component.experimentsSourceManagerProvider.get().sync();
        // The sync's answer arrives on other threads, so the test waits for one key of
        // EXPERIMENTS, browse native at "2", as the sign that the server's values are in effect.
        idleUntil(() -> "2".equals(component.experimentsManagerProvider.get().getValue(UserAdExperiments.browseNativeAds)));
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    private static Fragment homeTab(HomeItemType item) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric records an activity started by home rather than running it; when one was
        // started it is answered with RESULT_OK and no data, and when none was, there is nothing
        // to answer.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Selecting the item posts fragment work; idling the main looper commits it, so the lookup
        // below finds the tab in the content container.
        main.drawerFragment.onItemSelected(item);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    /** Waits until the view holds an MREC whose banner has loaded, and checks its placeholder on one of the units. */
    private static void assertLoadedMrec(View root, String... units) throws InterruptedException {
        // The tree is searched again on each pass, since the container may not exist yet; the
        // banner must be set and loaded and the ad container visible.
        idleUntil(() -> {
            MrecAdContainerView ad = mrec(root);
            return ad != null && ad.banner != null && ad.banner.isLoaded()
                    && ad.adContainer.getVisibility() == View.VISIBLE;
        });
        MrecAdContainerView ad = mrec(root);
        MoPubView view = (MoPubView) ad.banner.getView();
        // The failure message is the actual unit id, so a wrong unit shows which one was used.
        assertTrue(view.getAdUnitId(), Arrays.asList(units).contains(view.getAdUnitId()));
        // The banner's view must sit directly in this container's adContainer, not only be loaded
        // somewhere.
        assertEquals(ad.adContainer, view.getParent());
        assertEquals("Ad", ((TextView) view.getChildAt(0)).getText().toString());
    }

    /** The first MREC container under the view, or null. */
    private static MrecAdContainerView mrec(View view) {
        // Depth-first in child order, so the first container found is returned, and a container is
        // returned before anything inside it is searched.
        if (view instanceof MrecAdContainerView) {
            return (MrecAdContainerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                MrecAdContainerView found = mrec(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Browse's grid of the server's users gets an inline MREC, which shows its "Ad" on the inline unit: a banner the
     * global square pool pre-loaded, which then holds the size the server's pool config gives home, all loaded.
     */
    @Test
    public void browseShowsAnInlineSquareAdBetweenTheUsers() throws Exception {
        Fragment browse = homeTab(HomeItemType.ITEM_BROWSE);
        assertLoadedMrec(browse.getView(), "inline-unit");
        // Casts to the generated user component to reach the user's MREC pool provider.
        ActivityMrecPoolImpl pool = (ActivityMrecPoolImpl) ((DaggerApplicationComponentRelease.UserComponentReleaseImpl)
                Dagger2.fromContext(browse.requireContext()).currentUserComponent()).mrecPoolProvider.get();
        // Three is the homeConfig size in EXPERIMENTS' pool config; all three must be loaded.
        idleUntil(() -> pool.banners.size() == 3 && pool.banners.stream().allMatch(AdBanner::isLoaded));
        // The banner on screen is not among the pool's three, so the pool holds loaded banners
        // apart from the one shown.
        assertFalse(pool.banners.contains(mrec(browse.getView()).banner));
    }

    /** With inbox MRECs on, the messages tab shows one after the stored conversations. */
    @Test
    public void theMessagesTabShowsAnInlineSquareAd() throws Exception {
        ConversationsScreenTest.storeConversation("77", "Ann", "hello there");
        // Two stored conversations; the tab's cursor must hold both before the ad is checked.
        ConversationsScreenTest.storeConversation("78", "Bo", "hi");
        ConversationsFragment tab = (ConversationsFragment) homeTab(HomeItemType.ITEM_MESSAGES);
        idleUntil(() -> tab.adapter != null && tab.adapter.getCursor() != null && tab.adapter.getCursor().getCount() == 2);
        assertLoadedMrec(tab.getView(), "inline-unit");
    }

    /** The friends tab lists the server's friend with an inline MREC after it: the pool's banner or one on its own unit. */
    @Test
    public void theFriendsListShowsAnInlineSquareAd() throws Exception {
        FriendsMainFragment friends = (FriendsMainFragment) homeTab(HomeItemType.ITEM_FRIENDS);
        // The friends screen adds its tabs as child fragments after it is shown, so the test waits
        // for the FriendsAllPrimaryFragment before picking it out.
        idleUntil(() -> friends.getChildFragmentManager().getFragments().stream()
                .anyMatch(tab -> tab instanceof FriendsAllPrimaryFragment));
        FriendsAllPrimaryFragment all = (FriendsAllPrimaryFragment) friends.getChildFragmentManager().getFragments().stream()
                .filter(tab -> tab instanceof FriendsAllPrimaryFragment).findFirst().get();
        // One row, the single friend of the sync answer.
        idleUntil(() -> all.friendAdapter.getCursor() != null && all.friendAdapter.getCursor().getCount() == 1);
        // Either unit id is accepted, as the test's comment allows a pool banner or one on the
        // friends unit.
        assertLoadedMrec(all.getView(), "friends-unit", "inline-unit");
    }

    /** A photo of the profile's photos tab opens the gallery, whose page after the photo is a loaded MREC of the global pool. */
    @Test
    public void theGalleryShowsASquareAdAfterThePhotos() throws Exception {
        BrowseGridFragment browse = (BrowseGridFragment) homeTab(HomeItemType.ITEM_BROWSE);
        Fragment content = browse.getParentFragment();
        // All six served users must be in browse's cursor before a profile is opened from it.
        idleUntil(() -> browse.browseAdapter.getCursor() != null && browse.browseAdapter.getCursor().getCount() == 6);
        // Opens user 88, whose profile and photos the dispatcher serves; idling commits the change
        // so the profile fragment can be found.
        browse.contentAdapter.show("88");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ProfileMainFragment profile = (ProfileMainFragment) content.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // Switches the profile to its photos tab, then waits for the PhotosFragment child to
        // exist.
        profile.showTab("page_photos");
        idleUntil(() -> profile.getChildFragmentManager().getFragments().stream().anyMatch(PhotosFragment.class::isInstance));
        PhotosFragment photos = (PhotosFragment) profile.getChildFragmentManager().getFragments().stream()
                .filter(PhotosFragment.class::isInstance).findFirst().get();
        idleUntil(() -> photos.photosAdapter.getItemCount() == 1);
        // Fills a photo item from the first cursor row so the click handler receives what a tapped
        // row would give it; the view argument is null.
        PhotosAdapter.PhotoDataItem first = new PhotosAdapter.PhotoDataItem();
        Cursor rows = photos.photosAdapter.getCursor();
        rows.moveToFirst();
        first.from(rows);
        photos.onClick(null, first);

        // The click's started intent is taken from Robolectric's record and used to build the
        // gallery activity.
        Intent opened = Shadows.shadowOf(photos.requireActivity()).getNextStartedActivity();
        PhotoDetailActivity gallery = Robolectric.buildActivity(PhotoDetailActivity.class, opened).setup().get();
        // Two items: the one photo and the page after it.
        idleUntil(() -> gallery.adapter.getItemCount() == 2);
        gallery.recyclerView.scrollToPosition(1); // the user swipes to the next page
        assertLoadedMrec(gallery.recyclerView, "inline-unit");
    }
}
