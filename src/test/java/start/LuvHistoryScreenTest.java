/*
 * Drives the home screen into the luv page's feed tab, taps another user's row, and checks that
 * the history dialog hosts a resumed profile head whose click listener is that dialog. It then
 * checks that giving luv from the head adds a give dialog carrying the tapped user. luvFeed builds
 * the home activity, answers any validation activity it started, picks the luv drawer item and
 * idles the main looper so the fragment transaction is committed before the lookups. The test
 * seeds the device id, runs StartupProvider.create and stores user id "1234" before luvFeed,
 * because home is built inside it.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.api.v1.model.LuvUser;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.luv.LuvGiveDialog;
import com.obbevio.luv.LuvHistoryDialog;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvProfileFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.model.HomeItem.HomeItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

/**
 * The luv feed's row opens the luv history with the other user's head; its give luv button opens
 * the give-luv dialog for that user.
 */
@RunWith(RobolectricTestRunner.class)
public class LuvHistoryScreenTest {

    /**
     * Sets userId and displayName by reflection rather than through setters; for id "77" the name
     * becomes "User 77".
     */
    private static LuvUser user(String id) {
        LuvUser user = new LuvUser();
        ReflectionHelpers.setField(user, "userId", id);
        ReflectionHelpers.setField(user, "displayName", "User " + id);
        return user;
    }

    /** Home's drawer opens the luv page; its feed tab. */
    static LuvRecentFeedFragment luvFeed() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // If setup started an activity, it is answered with RESULT_OK so home can carry on; if
        // none was started, nothing is sent.
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LUV);
        // Runs the pending drawer transaction so that contentFragment holds the luv page before
        // findFragmentById looks for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        LuvMainFragment luv = (LuvMainFragment) main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        // Scans every child of the luv page; if several feed fragments exist, the last one wins,
        // and if none exists the result is null.
        LuvRecentFeedFragment feed = null;
        for (Fragment f : luv.getChildFragmentManager().getFragments()) {
            if (f instanceof LuvRecentFeedFragment) {
                feed = (LuvRecentFeedFragment) f;
            }
        }
        return feed;
    }

    @Test
    public void theHistoryShowsTheUsersHeadAndItsGiveLuv() {
        // The device id, startup and signed-in id must all be in place before luvFeed builds home.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        LuvRecentFeedFragment feed = luvFeed();
        // The feed has the primary user's luv row, and a row of another user is tapped.
        feed.myUser = user("1234");
        LuvUser other = user("77");
        feed.onLuvFeedItemClick(other);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The history dialog is added to the feed's child fragment manager under its TAG, so it is
        // looked up there and not on the activity.
        LuvHistoryDialog history = (LuvHistoryDialog) feed.getChildFragmentManager().findFragmentByTag(LuvHistoryDialog.TAG);
        LuvProfileFragment head = (LuvProfileFragment) history.getChildFragmentManager().findFragmentById(R.id.history_profile);
        assertTrue(head.isResumed());
        assertSame(history, head.profileClickListener);

        // Once the luv service has answered with the user, give luv opens the give-luv dialog.
        head.showUser(other);
        head.giveLuvButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The give dialog sits on the feed's child manager under its simple class name, and its
        // "CONTENT_LUV_USER" argument must carry "77", the user whose row was tapped.
        LuvGiveDialog give = (LuvGiveDialog) feed.getChildFragmentManager().findFragmentByTag(LuvGiveDialog.class.getSimpleName());
        assertNotNull(give);
        assertEquals("77", ((LuvUser) give.requireArguments().getSerializable("CONTENT_LUV_USER")).userId());
    }
}
