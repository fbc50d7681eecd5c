package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.billingclient.api.BillingClient;
import com.obbevio.home.HomeActivity;
import com.obbevio.sns.oauth.TaggedTmgApiProdConfig;
import com.selvetor.safety.SafetyPledgeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import sns.payments.purchase.flow.google.work.GooglePurchaseRecoveryWorker;

/**
 * Jobs that run from the start: the purchase recovery that the Google recharge
 * initializer schedules for the process's start, and the safety pledge that home shows when the
 * live config turns it on and its wait has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRecoveryAndSafetyPledgeTest {

    private final MockWebServer server = new MockWebServer();

    private volatile String config = "{\"config\":{},\"experiments\":[]}";

    private volatile boolean configAsked;

    @Before
    public void signIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/config")) {
                    configAsked = true;
                    return new MockResponse().setBody(config);
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY, server.url("/").toString());
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        // On a device the app runs in its main process, named as the package: WorkManager runs work there.
        ShadowApplication.setProcessName(app.getApplicationInfo().processName);
        newProcessLifecycle();
        StartupProvider.create();
    }

    @After
    public void stop() throws IOException {
        // Later tests start from a process not yet started, as before this class.
        newProcessLifecycle();
        BillingClient.setSetupResponseCodeForTest(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE);
        System.clearProperty(TaggedTmgApiProdConfig.SERVER_PROPERTY);
        server.shutdown();
    }

    private static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return home;
    }

    /**
     * A device starts a new process, whose lifecycle owner has seen no activity yet; Robolectric
     * keeps the library's one owner from test to test, so it gets a fresh registry and counts.
     */
    static void newProcessLifecycle() {
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(owner, "mRegistry", new LifecycleRegistry(owner));
        ReflectionHelpers.setField(owner, "mStartedCounter", 0);
        ReflectionHelpers.setField(owner, "mResumedCounter", 0);
        ReflectionHelpers.setField(owner, "mPauseSent", true);
        ReflectionHelpers.setField(owner, "mStopSent", true);
    }

    /**
     * The manifest's process lifecycle provider follows the activities; when home, the first one,
     * starts, the recovery worker that the Google recharge initializer waits with is scheduled and,
     * after its delay, runs: it asks the purchase flow's billing for the purchases left unconfirmed.
     */
    private static WorkInfo recoveryAtProcessStart() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.obbevio.lifecycle-process");
        home();
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 400; i++) {
            List<WorkInfo> infos = work.getWorkInfosByTag(GooglePurchaseRecoveryWorker.TAG).get();
            if (infos.size() == 1 && infos.get(0).getState().isFinished()) {
                return infos.get(0);
            }
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        throw new AssertionError("the recovery did not run");
    }

    /** With Google Play's billing at hand, owning nothing left to confirm, the recovery succeeds. */
    @Test
    public void theProcessStartRecoversUnconfirmedPurchases() throws Exception {
        BillingClient.setSetupResponseCodeForTest(BillingClient.BillingResponseCode.OK);
        assertEquals(WorkInfo.State.SUCCEEDED, recoveryAtProcessStart().getState());
    }

    /** Without billing on the device the recovery fails, the error kept, and is not retried. */
    @Test
    public void theRecoveryFailsWithoutBilling() throws Exception {
        WorkInfo recovery = recoveryAtProcessStart();
        assertEquals(WorkInfo.State.FAILED, recovery.getState());
        assertTrue(recovery.getOutputData().getString("error").contains("BillingUnavailable"));
    }

    /** The config turns the pledge on with no wait after registration: home shows it. */
    @Test
    public void homeShowsTheSafetyPledgeTheConfigTurnsOn() throws Exception {
        config = "{\"config\":{\"safety\":{\"pledge\":{\"enabled\":true,\"delayAfterRegSec\":{\"normal\":0}}}},"
                + "\"experiments\":[]}";
        HomeActivity home = home();
        ConversationsScreenTest.waitFor(() -> home.getSupportFragmentManager()
                .findFragmentByTag("SafetyPledgeFragment") instanceof SafetyPledgeFragment);
        DialogFragment pledge = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("SafetyPledgeFragment");
        assertTrue(pledge.getDialog().isShowing());
    }

    /** Without the config's pledge, home shows none. */
    @Test
    public void homeShowsNoPledgeWhenTheConfigLeavesItOff() throws Exception {
        HomeActivity home = home();
        ConversationsScreenTest.waitFor(() -> configAsked);
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("SafetyPledgeFragment"));
    }
}
