/*
 * Opens user 88's profile under Robolectric, reached from home's browse tab, against a
 * MockWebServer that logs each request outside the experiments paths and answers browse, both
 * users' profiles, user 88's photos, a friend request and an alerts feed. profileFromBrowse()
 * opens home, answers its validation activity, switches to browse, waits for the one browse row
 * and shows user 88's profile; tab() then selects a page and waits for its fragment. Cases check
 * the loaded fields and views, and use requested() on the log to prove an action reached the
 * server. isPrivate is read when the profile request arrives, so a case sets it before opening the
 * profile.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.feed.NewsfeedAlertsActivity;
import com.obbevio.feed.NewsfeedAlertsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.photos.PhotosAdapter;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.provider.contract.TaggedContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Another user's profile opened from browse, with the server answering the profile: its info tab,
 * its photos and the friend request its private view offers; and an alert about a photo that isn't
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ProfileFromServerTest {

    private final MockWebServer server = new MockWebServer();
    /** Each request the server got: its path, a space, its body. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** Whether the viewed user's profile is private. */
    private volatile boolean isPrivate;
    /** The home screen a case opened, destroyed at its end so that its loaders deliver nothing into the next case. */
    private ActivityController<HomeActivity> home;

    @Before
    public void signInAgainstTheMockServer() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is stored before the server starts.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Experiment requests are left out of the log; readUtf8 drains the request body,
                // so the body is read here once and logged with its path.
                if (!path.contains("/experiments/")) {
                    requests.add(path + " " + request.getBody().readUtf8());
                }
                if (path.startsWith("/browse/getUsers")) {
                    return new MockResponse().setBody("{\"items\":[{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29}]}");
                }
                if (path.startsWith("/profile/getProfile?user_id=88")) {
                    return new MockResponse().setBody("{\"userId\":\"88\",\"displayName\":\"Mara\",\"age\":29,"
                            + "\"aboutMe\":\"Maps and tea\",\"music\":\"Jazz\",\"isPrivate\":" + isPrivate + "}");
                }
                if (path.startsWith("/profile/getProfile?user_id=1234")) {
                    return new MockResponse().setBody("{\"userId\":\"1234\",\"displayName\":\"Tom\",\"age\":31}");
                }
                if (path.startsWith("/photos/getPhotos?user_id=88")) {
                    // The only photo served for user 88 is p-7, so the alert's photo p-404 below
                    // is never served.
                    return new MockResponse().setBody("{\"items\":[{\"photoId\":\"p-7\",\"templateUrl\":\"http://localhost/p-7.jpg\",\"width\":4,\"height\":3}]}");
                }
                if (path.equals("/friends/sendRequest")) {
                    // The friend request is answered with the JSON string requested.
                    return new MockResponse().setBody("\"requested\"");
                }
                if (path.startsWith("/messages/getAlertsFeed")) {
                    // A single photo_like alert from user 88 to the signed-in user 1234 about
                    // photo p-404.
                    return new MockResponse().setBody("{\"items\":[{\"actor\":{\"userId\":\"88\",\"displayName\":\"Mara\"},"
                            + "\"type\":\"photo_like\",\"actionTimestamp\":1700000000000,\"userId\":\"1234\","
                            + "\"photoId\":\"p-404\",\"isNew\":true}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The base URL is set before StartupProvider.create() and cleared in stopServer().
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        // commit() writes synchronously, so user 1234 is stored before any screen is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        // home is only set by profileFromBrowse(), so cases that never opened it skip this; pause,
        // stop and destroy run in that lifecycle order.
        if (home != null) {
            home.pause().stop().destroy();
        }
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /** Home, its browse tab, and the profile of the user that browse's card opens. */
    private ProfileMainFragment profileFromBrowse() throws InterruptedException {
        // setup() brings home to resumed; the activity it starts is answered with RESULT_OK so
        // home carries on.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        Intent validation = Shadows.shadowOf(home.get()).getNextStartedActivity();
        Shadows.shadowOf(home.get()).receiveResult(validation, Activity.RESULT_OK, null);
        HomeMainFragment main = (HomeMainFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // Selecting browse queues fragment work; idling the main looper attaches the browse grid
        // before it is looked up.
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_BROWSE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        BrowseGridFragment browse = (BrowseGridFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // A single row in browse's cursor means the server's one user, id 88, has been loaded.
        ConversationsScreenTest.waitFor(() -> browse.browseAdapter.getCursor() != null
                && browse.browseAdapter.getCursor().getCount() == 1);

        // show("88") opens the profile of the browsed user; idling lets the profile fragment take
        // browse's place in the content container.
        browse.contentAdapter.show("88");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (ProfileMainFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
    }

    /** The profile's page that its tab shows. */
    private static <T extends Fragment> T tab(ProfileMainFragment profile, String page, Class<T> type)
            throws InterruptedException {
        // showTab is followed by a wait until a child fragment of the requested class exists, and
        // the first such child is then returned.
        profile.showTab(page);
        ConversationsScreenTest.waitFor(() -> profile.getChildFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(profile.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private boolean requested(String path, String bodyPart) {
        // Entries are path, a space, then the body, so a path given with a trailing space, as
        // "/friends/sendRequest ", matches only that exact path, while bodyPart may sit anywhere
        // in the body.
        return requests.stream().anyMatch(request -> request.startsWith(path) && request.contains(bodyPart));
    }

    @Test
    public void theInfoTabShowsTheFieldsTheServerAnswered() throws Exception {
        ProfileInfoFragment info = tab(profileFromBrowse(), "page_info", ProfileInfoFragment.class);

        // Waiting for the recycler view's adapter means the info list has been built; more than
        // one item shows it lists several fields.
        ConversationsScreenTest.waitFor(() -> info.recyclerView != null && info.recyclerView.getAdapter() != null);
        assertEquals("Mara", info.viewedProfile.displayName());
        assertEquals("Maps and tea", info.viewedProfile.aboutMe());
        assertEquals("Jazz", info.viewedProfile.music());
        assertTrue(info.recyclerView.getAdapter().getItemCount() > 1);
    }

    /** A private profile's info tab offers a friend request, which goes to the server for the user. */
    @Test
    public void aPrivateProfileSendsAFriendRequest() throws Exception {
        // Set before the profile is opened, so the dispatcher answers isPrivate true for user 88.
        isPrivate = true;
        ProfileInfoFragment info = tab(profileFromBrowse(), "page_info", ProfileInfoFragment.class);
        // The case waits until the action button exists in the info tab's view and then checks it
        // is visible.
        ConversationsScreenTest.waitFor(() -> info.getView().findViewById(R.id.action_button) != null);

        View send = info.getView().findViewById(R.id.action_button);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        // The logged friend request must have a body naming user_id=88, the viewed user.
        ConversationsScreenTest.waitFor(() -> requested("/friends/sendRequest ", "user_id=88"));
    }

    /** The photos tab lists the user's photos from the server; a tap opens the photo in the gallery. */
    @Test
    public void thePhotosTabOpensAPhoto() throws Exception {
        PhotosFragment photos = tab(profileFromBrowse(), "page_photos", PhotosFragment.class);
        ConversationsScreenTest.waitFor(() -> photos.photosAdapter.getItemCount() == 1);

        // The photo item is filled from the first row of the adapter's cursor and passed to
        // onClick with no view.
        PhotosAdapter.PhotoDataItem first = new PhotosAdapter.PhotoDataItem();
        Cursor rows = photos.photosAdapter.getCursor();
        rows.moveToFirst();
        first.from(rows);
        photos.onClick(null, first);
        Intent opened = Shadows.shadowOf(photos.requireActivity()).getNextStartedActivity();
        // The started intent must lead to the photo detail screen.
        assertEquals(PhotoDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A photo_like alert is stored and listed though its photo isn't stored. */
    @Test
    public void aPhotoLikeAlertListsWithoutItsPhotoStored() throws Exception {
        // A users row with id 1234, the signed-in user, is inserted before the alerts screen
        // opens; the alert names that id as its userId.
        ContentValues me = new ContentValues();
        me.put("_id", "1234");
        RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.withAppendedPath(TaggedContract.baseUri, "users"), me);
        NewsfeedAlertsActivity screen = Robolectric.buildActivity(NewsfeedAlertsActivity.class).setup().get();
        NewsfeedAlertsFragment alerts = (NewsfeedAlertsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.screen_content);

        // One row in the list means the alert was stored and listed, and it keeps the photo id
        // p-404 although no such photo was served.
        ConversationsScreenTest.waitFor(() -> alerts.listView.getAdapter() != null && alerts.listView.getCount() == 1);
        assertEquals("p-404", alerts.adapter.getAlertItem(0).getPhotoId());
    }
}
