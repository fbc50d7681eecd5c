/*
 * Checks push token registration through the application's own graph. The registration service
 * posts the token to the API served by a local MockWebServer, and the user component's FcmManager
 * keeps or drops the stored token depending on the reply code. Setup signs in user 42 and points
 * the release API module at the server. Teardown clears that property and stops the server. The
 * last test drives FcmManager's token callback and checks that the registration job was scheduled.
 */
package com.obbevio.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.InstanceIdResult;
import com.obbevio.TaggedApplication;
import com.obbevio.di.Dagger2;
import com.obbevio.di.graph.module.Api1ReleaseModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The registration job of a logged-in user's push token, as the real application's graph injects
 * it, with the app's API client pointed at a local server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class FcmRegistrationIntentServiceTest {
    /**
     * Each test instance gets its own server, which setUp starts and tearDown shuts down.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws IOException {
        server.start();
        // User 42 is signed in; the app's API client is on the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth_storage", Context.MODE_PRIVATE)
                .edit().putString("user_id", "42").commit();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
    }

    @After
    public void tearDown() throws IOException {
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * Builds a user component for user 42 from the application graph, and its FcmManager is what
     * reads the stored token.
     */
    private FcmManager fcmManager() {
        Application app = RuntimeEnvironment.getApplication();
        return Dagger2.fromContext(app).createUserComponent("42").fcmManager();
    }

    /**
     * Calls onHandleWork directly with the register action, user 42 and the token, so the work
     * runs on the test thread.
     */
    private void register(String token) {
        FcmRegistrationIntentService service = Robolectric.buildService(FcmRegistrationIntentService.class).create().get();
        service.onHandleWork(new Intent(FcmRegistrationIntentService.ACTION_REGISTER)
                .putExtra(FcmRegistrationIntentService.EXTRA_USER_ID, "42")
                .putExtra(FcmRegistrationIntentService.EXTRA_TOKEN, token));
    }

    @Test
    public void aNewTokenIsSentToTheApiAndKeptWhenTheServerTakesIt() throws InterruptedException {
        // Reply code 1, which the stored-token assert below shows counts as accepted.
        server.enqueue(new MockResponse().setBody("{\"code\":1}"));
        register("token-1");

        RecordedRequest request = server.takeRequest();
        assertEquals("/registerDeviceToken", request.getPath());
        String body = request.getBody().readUtf8();
        // A form body with the token as its first field, and the message argument prints the body
        // if the check fails.
        assertTrue(body, body.startsWith("device_token=token-1&"));
        // client_type 6 sits between other fields, hence the ampersands on both sides.
        assertTrue(body, body.contains("&client_type=6&"));
        assertEquals("token-1", fcmManager().getStoredToken());
    }

    @Test
    public void aTokenTheServerRemovesIsNotKept() {
        // With reply code 5, no token is kept.
        server.enqueue(new MockResponse().setBody("{\"code\":5}"));
        register("token-2");

        assertEquals("", fcmManager().getStoredToken());
    }

    @Test
    public void aFetchedTokenStartsTheRegistrationJobAndAMissingFirebaseAppStopsNothing() {
        FcmManager manager = fcmManager();
        // Starts the fetch, and the test then passes the result to onTokenComplete itself as a
        // finished task.
        manager.fetchRegistrationToken();

        // Tasks.forResult gives an already successful task holding token-3.
        manager.onTokenComplete(Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return "id";
            }

            @Override
            public String getToken() {
                return "token-3";
            }
        }));

        JobScheduler scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        // The pending job under the service's job id must exist and target the registration
        // service.
        JobInfo job = scheduler.getPendingJob(FcmRegistrationIntentService.JOB_ID);
        assertEquals(FcmRegistrationIntentService.class.getName(), job.getService().getClassName());
    }
}
