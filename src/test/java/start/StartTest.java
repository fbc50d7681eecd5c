package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.activity.AuthenticationActivity;
import com.obbevio.authentication.LaunchFragment;
import com.obbevio.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The program's start, as the manifest makes it: the real application builds its component, and
 * home hands a logged-out user over to the sign-in screen, which shows the launch fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void homeOpensTheSignInScreenForALoggedOutUser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TaggedApplication);
        // A device always has an ANDROID_ID (the app's device id); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        assertNotNull(TaggedApplication.appComponent());
        StartupProvider.create();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.isFinishing());
        Intent next = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());

        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
        assertTrue(signIn.getSupportFragmentManager().findFragmentById(R.id.screen_content) instanceof LaunchFragment);
    }
}
