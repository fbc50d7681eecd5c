package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.obbevio.R;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A signed-in user's start: home asks a user not yet validated to validate the account, and once
 * the validation answers OK it shows its main fragment with its toolbar, drawer and the landing
 * screen's content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignedInStartTest {

    @Test
    public void aSignedInUsersStartShowsHome() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // A signed-in user, as the sign-in stores one.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertFalse(home.isFinishing());
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), validation.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);

        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        assertNotNull(main);
        assertTrue(main.isResumed());
        assertNotNull(main.toolbar);
        assertNotNull(main.drawerLayout);
        assertTrue(main.drawerFragment.isAdded());
        assertTrue(main.contentFragment.isAdded());
        assertNotNull(main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container));
    }
}
