package com.obbevio.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Context;

import androidx.core.app.JobIntentService;

import com.obbevio.TaggedApplication;
import com.obbevio.gcm.GcmRegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Logging out (as declining the terms does) queues the push unregistration for the user signing
 * out and forgets the session; with no one signed in nothing is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class AuthenticationManagerLogoutTest {

    @Test
    public void logoutQueuesThePushUnregistrationOfTheSignedInUser() throws ReflectiveOperationException {
        // JobIntentService keeps one enqueuer per service for the process, bound to the job
        // scheduler of the first test that queued work; this test reads its own scheduler.
        Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((Map<?, ?>) enqueuers.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Built over this test's application: the component's instance may hold an earlier one.
        AuthenticationManager auth = new AuthenticationManager(RuntimeEnvironment.getApplication(),
                new AuthStorage(app), null);

        auth.logout();
        assertNull(scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID));

        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "42").commit();
        auth.logout();

        assertEquals(GcmRegistrationIntentService.class.getName(),
                scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID).getService().getClassName());
        assertFalse(auth.isLoggedIn());
    }
}
