/*
 * Sets up a signed-in start on the device, has a plain host activity start the cash reward screen,
 * then builds that screen from the recorded intent. It checks that the screen stays open and holds
 * a cash reward page whose view has been created.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.cashreward.CashRewardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import sns.cashreward.CashRewardFragment;
import sns.data.db.SnsDatabaseInitializer;

/**
 * The live library's cash reward screen, started the way it starts itself: its layout's page comes
 * from the fragment factory of the signed-in user's live component.
 */
@RunWith(RobolectricTestRunner.class)
public class CashRewardStartTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Gives the device a fixed ANDROID_ID before any code under test reads it.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        new SnsDatabaseInitializer().create(app);
        // commit writes synchronously, so user id 1234 is stored before the screen is built,
        // whereas apply could still be pending.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @Test
    public void theCashRewardScreenShowsItsPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashRewardActivity.start(host);

        // Robolectric records started activities instead of launching them, so the screen is built
        // here from that same intent, keeping whatever extras start put on it.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CashRewardActivity.class.getName(), next.getComponent().getClassName());
        CashRewardActivity screen = Robolectric.buildActivity(CashRewardActivity.class, next).setup().get();

        assertFalse(screen.isFinishing());
        Fragment page = screen.getSupportFragmentManager().findFragmentById(sns.core.R.id.sns_cashreward_fragment);
        assertTrue(page instanceof CashRewardFragment);
        assertNotNull(page.getView());
    }
}
