/*
 * Checks how the push registration id kept for user 42 drives the registration job, using the real
 * application graph. setUp starts a MockWebServer, stores 42 as the signed-in user and points the
 * API module at the server through a system property. Only after that does it build the user
 * component whose preferences back a GcmManager; tearDown clears the property and stops the
 * server. One test feeds token refreshes to the instance-ID listener and reads the JobScheduler,
 * and the other runs the unregister work directly and inspects the recorded requests and the id
 * left behind.
 */
package com.obbevio.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import com.obbevio.TaggedApplication;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.preferences.user.UserGcmAppVersionPref;
import com.obbevio.preferences.user.UserGcmRegistrationIdPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The push id kept per user and the job that registers and unregisters it, injected from the real
 * application's user graph, with the app's API client pointed at a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class GcmRegistrationIntentServiceTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own server with an empty
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();

    private GcmManager manager;

    @Before
    public void setUp() throws IOException {
        server.start();
        // User 42 is signed in; the app's API client is on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
                .edit().putString("user_id", "42").commit();
        // Set after start, since the URL carries the port the server bound to, and before the user
        // component is created from the graph below.
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());

        UserPreferences preferences = Dagger2.fromContext(RuntimeEnvironment.getApplication())
                .createUserComponent("42").preferences();
        // Built on the same user preferences the unregister work is expected to clear, so
        // getRegistrationId at the end of that test reads what the service left.
        manager = new GcmManager(RuntimeEnvironment.getApplication(), "42",
                new UserGcmRegistrationIdPref(preferences), new UserGcmAppVersionPref(preferences));
    }

    @After
    public void tearDown() throws IOException {
        // System properties last for the whole JVM, so clearing this keeps later tests from
        // reaching a server that has shut down.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void aTokenRefreshRegistersOnlyWithoutAnIdSavedUnderThisVersion() {
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
                .edit().putString("user_id", "42").commit();
        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        GcmInstanceIDListenerService listener =
                Robolectric.buildService(GcmInstanceIDListenerService.class).create().get();

        manager.saveRegistrationId("id-1");
        listener.onTokenRefresh();
        // With an id saved under the current app version, a refresh schedules no job.
        assertNull(scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID));

        // Storing appVersionCode + 1, say 8 for a current code of 7, makes the saved id look as if
        // it came from another version, so the next refresh must schedule the registration job.
        manager.appVersionPref.set(manager.appVersionCode + 1);
        listener.onTokenRefresh();
        assertEquals(GcmRegistrationIntentService.class.getName(),
                scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID).getService().getClassName());
    }

    @Test
    public void unregistrationTellsTheApiWithTheSessionAndForgetsTheId() throws InterruptedException {
        manager.saveRegistrationId("id-1");
        // One response per request the unregister work sends, the device-token call and then the
        // activity log; MockWebServer's default dispatcher hands them out in order.
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());

        GcmRegistrationIntentService service =
                Robolectric.buildService(GcmRegistrationIntentService.class).create().get();
        // Called directly, so the work runs on the test thread without going through the
        // JobScheduler.
        service.onHandleWork(new Intent(GcmRegistrationIntentService.ACTION_UNREGISTER)
                .putExtra(GcmRegistrationIntentService.EXTRA_USER_ID, "42")
                .putExtra(GcmRegistrationIntentService.EXTRA_SESSION_TOKEN, "session-1"));

        RecordedRequest unregister = server.takeRequest();
        assertEquals("/unregisterDeviceToken", unregister.getPath());
        assertEquals("session-1", unregister.getHeader("Session-Token"));
        RecordedRequest log = server.takeRequest();
        assertEquals("/logMobileActivity", log.getPath());
        assertEquals("activity=logout", log.getBody().readUtf8());
        // An empty string is what getRegistrationId returns once the id has been forgotten.
        assertEquals("", manager.getRegistrationId());
    }
}
