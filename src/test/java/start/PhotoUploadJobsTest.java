/*
 * Checks the photo upload path under Robolectric. Two small files are handed to the photo picker
 * as its chooser's result, a MockWebServer answers each upload, and the completion notification is
 * found by its text. Its content intent is then sent twice: once with no home screen, when it
 * starts the profile screen, and once after HomeActivity is set up, when home shows its profile
 * fragment instead. @Before resets the library's local broadcast manager, starts the server,
 * points the app at it and stores user id 1234; @After clears the property and stops the server.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.Idle.idleUntil;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obbevio.R;
import com.obbevio.activity.MediaActivity;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.photos.PhotoPickerActivity;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Photos picked on the add-photos link are uploaded under a notification that leads to the user's photos. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class PhotoUploadJobsTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void signInAgainstTheMockServer() throws Exception {
        // A new process has no local broadcast receivers; Robolectric keeps the library's one
        // manager (and the home screens earlier tests registered on it) from test to test.
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // With the static instance set to null, the next LocalBroadcastManager.getInstance() call
        // builds a new manager with no receivers registered.
        instance.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID is stored before the server starts and StartupProvider.create() runs.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/photos/uploadPhoto")) {
                    // Each upload is answered with its own photo id built from the request's
                    // sequence number, which counts this server's requests from 0, so the two
                    // uploads get two different ids.
                    return new MockResponse().setBody("{\"photoId\":\"p-" + request.getSequenceNumber() + "\",\"width\":2,\"height\":1}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The base URL ending in a slash is set after start() and before StartupProvider.create(),
        // and cleared in stopServer().
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        StartupProvider.create();
        // commit() writes synchronously, so user 1234 is signed in before the picker is built.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @After
    public void stopServer() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    private static Notification uploadNotification(Application app) {
        // Scans every notification the shadow manager recorded for the one whose text is the
        // upload-complete string; String.valueOf turns a missing text into "null" instead of
        // throwing.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : Shadows.shadowOf(manager).getAllNotifications()) {
            if (app.getString(R.string.upload_complete_success).equals(String.valueOf(shown.extras.get(Notification.EXTRA_TEXT)))) {
                return shown;
            }
        }
        // Null means no such notification has been posted yet, which the wait in the case polls
        // on.
        return null;
    }

    @Test
    public void uploadedPhotosNotifyAndTheNotificationOpensTheUsersPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<Uri> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File image = new File(app.getCacheDir(), name);
            // Three bytes are enough for each file to exist in the cache directory; each becomes a
            // file Uri in the list the picker's result carries.
            Files.write(image.toPath(), new byte[]{1, 2, 3});
            picked.add(Uri.fromFile(image));
        }
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class,
                new Intent(app, PhotoPickerActivity.class).putExtra(PhotoPickerActivity.EXTRA_USER_ID, "1234")).setup().get();
        // The picker starts a chooser while being set up; answering that started intent with
        // RESULT_OK and the two uris plays the part of picking both files.
        Shadows.shadowOf(picker).receiveResult(Shadows.shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MediaActivity.EXTRA_URIS, picked));

        idleUntil(() -> uploadNotification(app) != null);
        Notification done = uploadNotification(app);
        // The info text is expected to read 2/2 for the two files picked.
        assertEquals("2/2", String.valueOf(done.extras.get(Notification.EXTRA_INFO_TEXT)));

        // No home screen is started: the tap opens the profile screen on the user's photos.
        Shadows.shadowOf(app).clearNextStartedActivities();
        // send() fires the notification's PendingIntent; idling the looper lets the started
        // activity be recorded on the application's shadow, whose queue was just cleared so this
        // is the next intent read.
        done.contentIntent.send();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent profile = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1234", profile.getStringExtra(ProfileActivity.EXTRA_USER_ID));
        // The route extra page_photos names the profile's photos page.
        assertEquals("page_photos", profile.getStringExtra("profile_route"));

        // With home started, the tap opens its profile item instead.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Any activity home starts during setup is answered with RESULT_OK before the main
        // fragment is read.
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        // The same PendingIntent is sent again with home running, and the wait lasts until home's
        // content container holds the simple profile fragment.
        done.contentIntent.send();
        idleUntil(() -> main.contentFragment.getChildFragmentManager()
                .findFragmentById(R.id.app_main_content_container) instanceof ProfilePrimarySimpleFragment);
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        // isAdded confirms the fragment found in the container is attached to home.
        assertTrue(tab.isAdded());
    }
}
