/*
 * Checks the screens the drawer and settings lead to, starting from a signed-in home built under
 * Robolectric. Tabs are found in home's content container and must be resumed, while separate
 * screens are read from the recorded next started intent and built with open. Tests that need
 * server answers point the API at a MockWebServer through a system property; serve answers by path
 * prefix and records each request as path and body, and the @After step clears that property.
 * Waits on background work go through Idle.idleUntil, and tests that enqueue service work add the
 * caspr shadow that runs that work on the main thread.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.report.ReportAbuseFragment;
import com.obbevio.report.ReportDescriptionFragment;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.photos.PhotoCropActivity;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.settings.ChangePasswordActivity;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.store.credits.CreditsStoreActivity;
import com.obbevio.vip.join.VipJoinActivity;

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
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The app's own screens that home's drawer and settings open, from the signed-in start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerAndSettingsScreensTest {

    /**
     * Stores user id 1234 after StartupProvider's create; the profile test's server answer is
     * keyed on that same id.
     */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void forgetTheServer() {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
    }

    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A screen that home started on creation gets RESULT_OK so home reaches its main fragment;
        // with none started this step is skipped.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // Builds whatever activity class the intent names, passing the intent itself, and runs the
        // activity through setup.
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }

    /** The drawer's items the other start tests leave: each shows its tab or opens its screen. */
    @Test
    public void theDrawerOpensTheRestOfItsScreens() throws Exception {
        // Each row pairs a drawer item with what it must lead to: a fragment class means a tab
        // shown inside home, and any other class means a screen started as an activity. Likes you
        // and Meet Me both expect the Meet Me tab.
        Object[][] items = {
                {HomeItemType.ITEM_BROWSE_BOOST, BrowseGridFragment.class}, {HomeItemType.ITEM_MEET_ME, MeetmeMainFragment.class},
                {HomeItemType.ITEM_LIKES_YOU, MeetmeMainFragment.class}, {HomeItemType.ITEM_NEWSFEED, NewsfeedMainFragment.class},
                {HomeItemType.ITEM_PROFILE_VIEWERS, ProfileViewersFragment.class},
                {HomeItemType.ITEM_STORE_CREDITS, CreditsStoreActivity.class}, {HomeItemType.ITEM_VIP, VipJoinActivity.class}};
        for (Object[] item : items) {
            // A fresh home for each item keeps one selection's tab or started intent from
            // affecting the next.
            HomeMainFragment main = home();
            main.drawerFragment.onItemSelected((HomeItemType) item[0]);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Class<?> screen = (Class<?>) item[1];
            // isAssignableFrom sorts out the expected class: for VipJoinActivity it is false, so
            // the branch reads the started intent instead.
            if (Fragment.class.isAssignableFrom(screen)) {
                Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
                assertTrue(item[0] + " shows " + tab, screen.isInstance(tab) && tab.isResumed());
            } else {
                Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
                assertEquals(screen.getName(), next.getComponent().getClassName());
                // Building the started screen shows that it opens with the drawer's intent and
                // does not finish at once.
                assertFalse(item[0] + " finished", open(next).isFinishing());
            }
        }
    }

    /** Settings' change password entry opens the change password screen. */
    @Test
    public void settingsOpenChangePassword() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_SETTINGS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Settings is a separate activity, so it is built from the intent that the drawer item
        // started.
        Activity settings = open(Shadows.shadowOf(main.requireActivity()).getNextStartedActivity());
        PreferenceScreen screen = null;
        for (android.app.Fragment fragment : settings.getFragmentManager().getFragments()) {
            if (fragment instanceof SettingsFragment) {
                screen = ((PreferenceFragment) fragment).getPreferenceScreen();
            }
        }
        // Entry 1 of SettingsFragment's screen is the one expected to open change password; its
        // click listener is called directly rather than by tapping a list row.
        Preference change = screen.getPreference(1);
        change.getOnPreferenceClickListener().onPreferenceClick(change);
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        Activity opened = open(next);
        assertFalse(opened.isFinishing());
        // The title must be the change password string, which shows the screen set its own title.
        assertEquals(opened.getString(R.string.pref_change_password), opened.getTitle().toString());
    }

    /** The shown button of the all-friends tab's empty state, or null. */
    private static View emptyStateButton(FriendsMainFragment friends) {
        // Looks through every child fragment, since the friends screen holds its tabs as children;
        // a tab without a view yet gives null and is passed over.
        for (Fragment tab : friends.getChildFragmentManager().getFragments()) {
            View shown = tab instanceof FriendsAllPrimaryFragment && tab.getView() != null
                    ? tab.getView().findViewById(R.id.action_button) : null;
            if (shown != null && shown.getVisibility() == View.VISIBLE) {
                return shown;
            }
        }
        return null;
    }

    /** A friends list with no friends shows its empty state, whose button opens home's browse tab (BrowseActivity.start in home). */
    @Test
    public void anEmptyFriendsListOpensBrowse() throws Exception {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_FRIENDS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        FriendsMainFragment friends = (FriendsMainFragment) main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container);
        // The wait ends only once the all-friends tab has a view and its action button is visible.
        Idle.idleUntil(() -> emptyStateButton(friends) != null);
        View button = emptyStateButton(friends);
        button.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The button starts no new activity: the browse tab takes the friends tab's place in the
        // same container.
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        assertTrue("shows " + tab, tab instanceof BrowseGridFragment && tab.isResumed());
    }

    /** The rows the matches tab shows, or null before it is made. */
    private static Cursor matchesRows(MeetmeMainFragment meetme) {
        // Returns the adapter cursor of the first matches tab found; with no matches tab made yet
        // the result is null.
        for (Fragment tab : meetme.getChildFragmentManager().getFragments()) {
            if (tab instanceof MeetmeMatchesFragment) {
                return ((MeetmeMatchesFragment) tab).recyclerAdapter.getCursor();
            }
        }
        return null;
    }

    /** Meet Me's matches tab lists the matches the server answered. */
    @Test
    @Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
    public void theMatchesTabListsTheServersMatches() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // startsWith rather than equals, so a query string after the method path still
                // matches.
                return request.getPath().startsWith("/meetme/getMatches")
                        ? new MockResponse().setBody("{\"items\":[{\"userId\":\"77\",\"displayName\":\"Ines\",\"age\":31}]}")
                        : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        try {
            System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
            HomeMainFragment main = home();
            main.drawerFragment.onItemSelected(HomeItemType.ITEM_MEET_ME);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            MeetmeMainFragment meetme = (MeetmeMainFragment) main.contentFragment.getChildFragmentManager()
                    .findFragmentById(R.id.app_main_content_container);
            // showTab selects the matches page by its key, so its fragment is made and starts
            // loading.
            meetme.showTab("page_matches");
            // Waits until the cursor holds exactly the one match the server answered.
            Idle.idleUntil(() -> matchesRows(meetme) != null && matchesRows(meetme).getCount() == 1);
            Cursor rows = matchesRows(meetme);
            rows.moveToFirst();
            // The answer's displayName must reach the row under the display_name column.
            assertEquals("Ines", rows.getString(rows.getColumnIndexOrThrow("display_name")));
        } finally {
            server.shutdown();
        }
    }

    /**
     * A report, opened as a message's menu opens it (MessagingPopupMenu): the reason chosen and the
     * description typed reach the server, and the screen closes with its result.
     */
    @Test
    @Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
    public void aReportSendsTheReasonAndDescription() throws Exception {
        // A thread-safe list, since the mock server's dispatcher adds to it on the server's
        // threads while the test reads it.
        List<String> requests = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                // Every request gets an empty JSON object, which is enough for the report call to
                // go through.
                return new MockResponse().setBody("{}");
            }
        });
        server.start();
        try {
            System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
            // Builds the intent as a message's menu would, with reported user 42, timestamp 5, a
            // page name and the content.
            Intent intent = ReportAbuseActivity.builder(RuntimeEnvironment.getApplication()).reportedUserId("42")
                    .timestamp("5").pageName("mobile_android_message").content("hello").intent;
            ReportAbuseActivity report = Robolectric.buildActivity(ReportAbuseActivity.class, intent).setup().get();
            // The reasons list is the first fragment, and its view is itself the ListView that
            // gets clicked.
            ReportAbuseFragment reasons = (ReportAbuseFragment) report.getSupportFragmentManager().getFragments().get(0);
            ((ListView) reasons.requireView()).performItemClick(null, 2, 2);
            // Row 2 of the reasons list is the reason the final check expects to travel as
            // abuse_code=SPAM_OR_SCAM; idling lets the description page appear.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ReportDescriptionFragment describe = null;
            // Keeps the last ReportDescriptionFragment found among the shown fragments.
            for (Fragment fragment : report.getSupportFragmentManager().getFragments()) {
                describe = fragment instanceof ReportDescriptionFragment ? (ReportDescriptionFragment) fragment : describe;
            }
            describe.descriptionInput.setText("links");
            describe.submitButton.performClick();
            // Waiting for the screen to finish gives the submit time to reach the server before
            // the requests are checked.
            Idle.idleUntil(report::isFinishing);
            // The body carries reported_user_id, abuse_code and description as form fields; on
            // failure the message lists every recorded request.
            assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/account/reportAbuse")
                    && r.contains("reported_user_id=42") && r.contains("abuse_code=SPAM_OR_SCAM") && r.contains("description=links")));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Points the API at a server that answers a path starting with a key by the body after it (404
     * otherwise), and keeps each request as its path, a space, its body.
     */
    private static MockWebServer serve(List<String> requests, String... answers) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // The body is read for every request, so a GET is recorded as its path followed by
                // a space and an empty body.
                requests.add(request.getPath() + " " + request.getBody().readUtf8());
                // answers holds key and body pairs, so i steps by two and the first key that
                // prefixes the path wins; the pair /photos/setPrimaryAndThumb and {} answers that
                // call with an empty object.
                for (int i = 0; i < answers.length; i += 2) {
                    if (request.getPath().startsWith(answers[i])) {
                        return new MockResponse().setBody(answers[i + 1]);
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Returns the started server and leaves shutting it down to the caller, which does it in
        // finally.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        return server;
    }

    /** Taps the own profile's edit, then the photo sheet's row, and returns the screen it starts. */
    static Intent choosePhotoOption(ProfilePrimarySimpleFragment profile, int row) {
        // Clears earlier started intents so the one returned is the one this tap started.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        profile.infoView.primaryOnlyView.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The photo options are shown as a bottom sheet dialog, whose rows live in that library's
        // grid view.
        GridView rows = ShadowDialog.getLatestDialog().findViewById(com.cocosw.bottomsheet.R.id.bottom_sheet_gridview);
        // The row's own item id is passed, as a real tap would pass it.
        rows.performItemClick(null, row, rows.getAdapter().getItemId(row));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
    }

    /**
     * The own profile's edit opens the photo sheet: its edit row crops the profile's photo and
     * saves its middle square as the thumbnail, its gallery row picks one, and with the camera
     * allowed its camera row takes one.
     */
    @Test
    @Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
    public void theOwnProfilesPhotoEditCropsPicksOrTakesThePhoto() throws Exception {
        // A 4 by 3 PNG on disk serves as the profile's photo, because the profile answer's
        // templateUrl is this file's path.
        File photo = File.createTempFile("p-1", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
        List<String> requests = new CopyOnWriteArrayList<>();
        MockWebServer server = serve(requests, "/profile/getProfile?user_id=1234", "{\"userId\":\"1234\",\"displayName\":\"Tom\","
                + "\"photo\":{\"photoId\":\"p-1\",\"templateUrl\":\"" + photo.getPath() + "\",\"width\":4,\"height\":3}}",
                "/photos/setPrimaryAndThumb", "{}", "/photos/uploadPhoto", "{\"photoId\":\"p-2\"}");
        try {
            HomeMainFragment main = home();
            main.drawerFragment.onItemSelected(HomeItemType.ITEM_PROFILE);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            ProfilePrimarySimpleFragment profile = (ProfilePrimarySimpleFragment) main.contentFragment.getChildFragmentManager()
                    .findFragmentById(R.id.app_main_content_container);
            // Waits until the profile, with its photo, has loaded from the getProfile answer
            // before the sheet is opened.
            Idle.idleUntil(() -> profile.viewedProfile != null && profile.viewedProfile.photo() != null);

            // Row 3 of the sheet is the edit row, which starts the crop screen.
            Intent crop = choosePhotoOption(profile, 3);
            assertEquals(PhotoCropActivity.class.getName(), crop.getComponent().getClassName());
            PhotoCropActivity cropping = (PhotoCropActivity) open(crop);
            Idle.idleUntil(() -> cropping.mPhoto != null);
            cropping.mSaveButton.performClick();
            Idle.idleUntil(cropping::isFinishing);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cropping).getResultCode());
            // For the 4 by 3 photo the middle square is 3 by 3: left = (4 - 3) / 2 = 0.5, right =
            // 0.5 + 3 = 3.5, top 0 and bottom 3, sent with the full width and height.
            assertTrue(requests.toString(), requests.contains("/photos/setPrimaryAndThumb left=0.5&top=0.0&right=3.5&bottom=3.0&width=4&height=3"));

            // Row 2 is the gallery row, which starts the media bucket picker.
            assertEquals(MediaBucketActivity.class.getName(), choosePhotoOption(profile, 2).getComponent().getClassName());
            // A device's process reads FileProvider's paths for its own files dir; Robolectric keeps an earlier test's (another dir) in the static cache.
            ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
            // Granting camera and storage is what lets row 0 start the capture intent.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Intent camera = choosePhotoOption(profile, 0);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The camera writes its shot to the file the provider's content:// uri names; its result uploads it, read back through the uri.
            Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The shot goes into the external Pictures dir under the uri's last segment, where the
            // provider's uri resolves, and its content shot-1 lets the upload be recognised.
            Files.write(new File(profile.requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), shot.getLastPathSegment()).toPath(), "shot-1".getBytes());
            Shadows.shadowOf(profile.requireActivity()).receiveResult(camera, Activity.RESULT_OK, null);
            // The upload body must carry the file's bytes, shot-1, read back through the uri.
            Idle.idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith("/photos/uploadPhoto ") && r.contains("shot-1")));
        } finally {
            server.shutdown();
        }
    }

    /** The settings screen's entry, clicked; returns the screen it starts. */
    private static Intent clickEntry(Activity settings, int entry) {
        // Calls the click listener of the entry at that index on every preference fragment the
        // activity holds, then reads the intent the click started.
        for (android.app.Fragment fragment : settings.getFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceFragment) {
                Preference preference = ((PreferenceFragment) fragment).getPreferenceScreen().getPreference(entry);
                preference.getOnPreferenceClickListener().onPreferenceClick(preference);
            }
        }
        return Shadows.shadowOf(settings).getNextStartedActivity();
    }

    /**
     * Settings -> emails -> profile emails: a checkbox shows the server's email setting, and
     * unchecked it blocks those emails on the server.
     */
    @Test
    @Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
    public void settingsEmailsShowAndSaveTheServersEmailSettings() throws Exception {
        List<String> requests = new CopyOnWriteArrayList<>();
        MockWebServer server = serve(requests, "/account/getEmailSettings", "[{\"key\":\"invite\",\"blocked\":false}]",
                "/account/blockEmails", "{\"email_category\":\"invite\",\"blocked\":true}");
        try {
            HomeMainFragment main = home();
            main.drawerFragment.onItemSelected(HomeItemType.ITEM_SETTINGS);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Activity settings = open(Shadows.shadowOf(main.requireActivity()).getNextStartedActivity());
            // Entry 0 of settings opens the emails screen, and entry 0 there opens profile emails;
            // each screen is built from its intent before its entry is clicked.
            Activity profileEmails = open(clickEntry(open(clickEntry(settings, 0)), 0));
            PreferenceFragment screen = (PreferenceFragment) profileEmails.getFragmentManager().findFragmentById(R.id.screen_content);
            CheckBoxPreference friendRequests = (CheckBoxPreference) screen.findPreference("pref_key_emails_friend_requests");
            // The checkbox starts checked because the server answers the invite setting as not
            // blocked.
            Idle.idleUntil(friendRequests::isChecked);

            // Calls the change listener with false, as unchecking would; the listener is expected
            // to send the block and leave the box unchecked.
            friendRequests.getOnPreferenceChangeListener().onPreferenceChange(friendRequests, false);
            // The block request must send email_category=invite, the server key this checkbox maps
            // to.
            Idle.idleUntil(() -> !friendRequests.isChecked() && requests.contains("/account/blockEmails email_category=invite"));
        } finally {
            server.shutdown();
        }
    }
}
