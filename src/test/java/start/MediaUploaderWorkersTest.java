package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.obbevio.home.HomeActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;

import io.reactivex.observers.TestObserver;
import io.wondrous.sns.services.AndroidServiceLocator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.media.uploader.MediaUploadComponent;
import sns.media.uploader.UploadState;
import sns.media.uploader.UploaderConfig;

/**
 * Jobs from the start: the media uploader that the startup's initializer registers
 * for the signed-in user runs its workers through WorkManager.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaUploaderWorkersTest {

    private final MockWebServer server = new MockWebServer();

    /** The requests the server took, as "METHOD path". */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String call = request.getMethod() + " " + request.getPath();
                requests.add(call);
                switch (call) {
                    case "POST /oauth/token":
                        return new MockResponse().setBody("{\"access_token\":\"t1\",\"user_id\":\"meetme:user:42\"}");
                    default:
                        return request.getPath().startsWith("/config")
                                ? new MockResponse().setBody("{\"config\":{},\"experiments\":[]}")
                                : new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // the signed-in user: its id, and the session that the live server exchanges for its OAuth token
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit()
                .putString("user_id", "1234").putString("password", "s1").commit();
        // WorkManager runs work in the app's main process, named as the package, on a working network
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        StartupProvider.create();
    }

    @After
    public void stop() throws IOException {
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    /**
     * With home open (the live library signed in to its server), a video handed to the uploader
     * that the start registers runs through WorkManager: its processing worker, built by WorkManager
     * and given its members by the upload component, stores the file to send; the upload worker then
     * asks the app's media repository for the upload, which has no upload API
     * (UserSnsModule.providesMediaRepository), so it stays pending for a retry and nothing is sent.
     */
    @Test
    public void mediaUploaderRunsItsWorkersThroughWorkManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        Idle.idleUntil(() -> requests.contains("POST /oauth/token"));
        File video = new File(app.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "video bytes".getBytes());

        MediaUploadComponent uploads =
                AndroidServiceLocator.requireSnsLocator(app).requireService(MediaUploadComponent.class);
        TestObserver<UploadState> states = uploads.mediaUploader()
                .upload("profile", Uri.fromFile(video), new UploaderConfig(), null, UUID.randomUUID()).test();

        Idle.idleUntil(() -> states.valueCount() > 0 && work("media_processor2") != null && work("media_processor2").getState() == WorkInfo.State.SUCCEEDED
                && work("uploader2") != null && work("uploader2").getRunAttemptCount() > 0
                && work("uploader2").getState() == WorkInfo.State.ENQUEUED);
        states.assertNoErrors();
        assertTrue(states.values().get(states.valueCount() - 1) instanceof UploadState.Update);
        assertFalse(requests.toString(), requests.stream().anyMatch(r -> r.contains("/media/")));
    }

    /** The one upload work of this type (tag), as WorkManager reports it, or null before it is there. */
    private static WorkInfo work(String tag) {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
            return infos.isEmpty() ? null : infos.get(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
