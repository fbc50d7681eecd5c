package com.obbevio.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.job.JobScheduler;
import android.content.Context;

import com.obbevio.TaggedApplication;
import com.obbevio.gcm.GcmRegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Logging out (as declining the terms does) queues the push unregistration for the user signing
 * out and forgets the session; with no one signed in nothing is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class AuthenticationManagerLogoutTest {

    @Test
    public void logoutQueuesThePushUnregistrationOfTheSignedInUser() {
        Context app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        AuthenticationManager auth = TaggedApplication.appComponent().authManager();

        auth.logout();
        assertNull(scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID));

        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "42").commit();
        auth.logout();

        assertEquals(GcmRegistrationIntentService.class.getName(),
                scheduler.getPendingJob(GcmRegistrationIntentService.JOB_ID).getService().getClassName());
        assertFalse(auth.isLoggedIn());
    }
}
