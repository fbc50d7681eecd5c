package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.activity.auth.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The sign-in path from the launch screen: its Login button opens the login screen with its email
 * and password fields (the login itself goes to the app's API, which the test doesn't reach).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesInstalled.class,
        instrumentedPackages = "com.google.android.gms.common")
public class LoginScreenTest {

    @Before
    public void setUp() {
        // A device always has an ANDROID_ID, which the app's loggers send.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Test
    public void loginOnTheLaunchScreenOpensTheLoginForm() throws Exception {
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();

        signIn.findViewById(R.id.login_button).performClick();
        // The launch screen debounces its clicks for 200 ms on the computation scheduler and then
        // hands them to the main thread.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(signIn).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertTrue(login.mEmailView.isShown());
        assertTrue(login.mPasswordView.isShown());
    }
}
