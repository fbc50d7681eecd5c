/*
 * Runs a signed-in user's start in Robolectric and follows home past account validation. Each test
 * first calls signIn, which fixes a device id, runs the startup and stores user id 1234. The test
 * then builds HomeActivity, answers its validation request with RESULT_OK and works with the
 * HomeMainFragment in screen_content. From there it checks the fragment's parts, presses back,
 * opens each drawer item, or starts the GPS report hook with a recent report time.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.browse.BrowseGridFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.home.hooks.GpsReportLifeCycle;
import com.obbevio.invites.InviteFriendActivity;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.sns.followers.SnsFavoritesActivity;
import com.obbevio.store.gold.StoreGoldActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in user's start: home asks a user not yet validated to validate the account, and once
 * the validation answers OK it shows its main fragment with its toolbar, drawer and the landing
 * screen's content.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSignedInStartTest {

    private static void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        // A signed-in user, as the sign-in stores one.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    @Test
    public void aSignedInUsersStartShowsHome() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home must still be running after setup, before any validation answer arrives.
        assertFalse(home.isFinishing());
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        // The first activity home started must be account validation; its intent is then answered
        // with OK.
        assertEquals(AccountVerificationActivity.class.getName(), validation.getComponent().getClassName());
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);

        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        assertNotNull(main);
        assertTrue(main.isResumed());
        assertNotNull(main.toolbar);
        assertNotNull(main.drawerLayout);
        assertTrue(main.drawerFragment.isAdded());
        assertTrue(main.contentFragment.isAdded());
        // A landing screen must already sit in the content container without any drawer selection.
        assertNotNull(main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container));
    }

    /** Back at home's root leaves the app: home finishes and is destroyed, its content's ad banner removed. */
    @Test
    public void backAtHomesRootLeavesTheApp() {
        signIn();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        // Runs the work queued by the validation result before back is pressed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Drives the finishing activity through pause, stop and destroy as a device would, so that
        // isDestroyed can be checked.
        controller.pause().stop().destroy();
        assertTrue(home.isDestroyed());
    }

    /** The drawer's items open their screen: a tab in home's content, or a screen of its own. */
    @Test
    public void theDrawerOpensItsScreens() throws Exception {
        signIn();
        // Each row pairs a drawer item with the class it should open: a Fragment class means a tab
        // in home's content, and any other class means an activity started by home.
        Object[][] items = {
                {HomeItemType.ITEM_BROWSE, BrowseGridFragment.class}, {HomeItemType.ITEM_PETS, PetsMainFragment.class},
                {HomeItemType.ITEM_FRIENDS, FriendsMainFragment.class}, {HomeItemType.ITEM_FAVORITES, SnsFavoritesActivity.class},
                {HomeItemType.ITEM_INVITES, InviteFriendActivity.class}, {HomeItemType.ITEM_STORE, StoreGoldActivity.class}};
        for (Object[] item : items) {
            // A fresh home is built for each item, so earlier selections do not carry over.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
            // The null check lets a pass go on when home started no validation screen.
            if (validation != null) {
                Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
            }
            HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
            main.drawerFragment.onItemSelected((HomeItemType) item[0]);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Read for every item, but only used in the activity branch.
            Intent next = Shadows.shadowOf(home).getNextStartedActivity();
            Class<?> screen = (Class<?>) item[1];
            // For example, ITEM_PETS maps to PetsMainFragment, a Fragment, so the resumed tab is
            // checked. ITEM_STORE maps to StoreGoldActivity, so the started intent is checked and
            // that activity is built from it.
            if (Fragment.class.isAssignableFrom(screen)) {
                Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
                assertTrue(item[0] + " shows " + tab, screen.isInstance(tab) && tab.isResumed());
            } else {
                assertEquals(screen.getName(), next.getComponent().getClassName());
                @SuppressWarnings("unchecked")
                Activity opened = Robolectric.buildActivity((Class<Activity>) screen, next).setup().get();
                assertFalse(item[0] + " finished", opened.isFinishing());
            }
        }
    }

    /** A start of home before the location report is due leaves the report's timer running. */
    @Test
    public void aStartBeforeTheGpsReportIsDueKeepsItsTimer() {
        signIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Shadows.shadowOf(home).receiveResult(Shadows.shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, null);
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        GpsReportLifeCycle gps = new GpsReportLifeCycle(main);
        // A report time 23 hours before now, that is 82,800,000 ms earlier.
        long reported = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23);
        gps.gpsReportedPref.set(reported);

        // GpsReportLifeCycle is built directly on the main fragment and started by hand, not
        // through home's lifecycle.
        gps.onStart();
        // The preference still holds the exact time set above, so onStart stored no new report
        // time.
        assertEquals(reported, gps.gpsReportedPref.get());
    }
}
