/*
 * Signs in before each test and opens home's messages screen from the drawer, then checks that a
 * ConversationsFragment is shown and resumed in the content container. The home helper builds
 * HomeActivity, answers any account validation with OK and returns the main fragment, which the
 * test then drives.
 */
package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The signed-in home's drawer opens the live library's screens whose parts the fragment graph
 * builds: the messages list (going live: GoLiveJobsTest; the level progress: LiveLevelsAndMarqueeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveScreensTest {

    /**
     * Sets a fixed device id, runs the startup and stores user id 1234, all before each test
     * builds home.
     */
    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    private static HomeMainFragment home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // Home may or may not start a validation screen; when it does, an OK result lets it go on
        // to its main fragment.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        return (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
    }

    /** The messages list opens; its live marquee row waits until the list attaches it. */
    @Test
    public void messagesOpen() {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_MESSAGES);
        // Advances the main looper's clock by one second and runs whatever falls due, so delayed
        // posts from the tab switch run as well.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        // Type and resumed state are checked in a single assertion, so a failure does not say
        // which of the two failed.
        assertTrue(tab instanceof ConversationsFragment && tab.isResumed());
    }
}
