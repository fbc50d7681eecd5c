/*
 * Drives the signed-in start against a MockWebServer and checks that opening home fetches the
 * user's experiments and stores the value the server returned. The test fixes a device id, runs
 * the startup, stores user id 1234, queues one JSON answer and points the release API at the
 * server through a system property. It then builds HomeActivity and polls the graph's experiments
 * manager until the banner ad partner value appears. Finally it checks both that value and the
 * path of the request.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.obbevio.TaggedApplication;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.di.graph.DaggerApplicationComponentRelease;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The program's start fetches the experiments the server assigns to the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CasprServicesInPlace.class, instrumentedPackages = "androidx.core.app")
public class ExperimentsSyncStartTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws IOException {
        // Cleared after each test, so the server URL does not outlive the shutdown of this server.
        System.clearProperty(Api1ReleaseModule.SERVER_PROPERTY);
        server.shutdown();
    }

    @Test
    public void startingHomeStoresTheUsersExperiments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        server.enqueue(new MockResponse().setBody("{\"prime_android_banner_ad_partner\":\"2\"}"));
        server.start();
        System.setProperty(Api1ReleaseModule.SERVER_PROPERTY, server.url("/").toString());
        // The cast reaches the generated component's experimentsManagerProvider field, which is
        // read on every poll below.
        DaggerApplicationComponentRelease component = (DaggerApplicationComponentRelease) TaggedApplication.appComponent();

        Robolectric.buildActivity(HomeActivity.class).setup();

        // Waits at most 600 rounds of 50 ms, about 30 seconds, and runs the main looper's queued
        // work each round. The loop stops as soon as the value is non-null; a timeout falls
        // through to the assertion, which then fails.
        for (int i = 0; i < 600 && component.experimentsManagerProvider.get().getValue(UserAdExperiments.bannerAdPartner) == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("2".equals(component.experimentsManagerProvider.get().getValue(UserAdExperiments.bannerAdPartner)));
        // takeRequest returns the first request the server recorded, so the experiments call must
        // be the first request home sent.
        assertTrue(server.takeRequest().getPath().startsWith("/experiments/getExperiments?type=user"));
    }
}
