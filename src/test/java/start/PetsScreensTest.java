/*
 * Checks, with no mock server, that home's pets tab for the signed-in user shows the pets home
 * with its wish list and my pets buttons. It also checks that the wish list button starts the list
 * screen for user 1234's wish list. Setup stores 1234 as the user id; petsTab walks home's drawer
 * to the pets tab. The test lays out the window before checking the buttons and following the
 * click.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obbevio.R;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.pets.PetsConstants;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.pets.list.PetsUserListFragment;
import com.obbevio.pets.profile.PetsHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The signed-in home's pets tab opens the user's pets screens.
 */
@RunWith(RobolectricTestRunner.class)
public class PetsScreensTest {

    @Before
    public void signIn() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    /**
     * Builds home, returns RESULT_OK to any validation screen, selects the pets drawer item and
     * idles so the pets fragment is in the content container before it is returned.
     */
    private static PetsMainFragment petsTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent validation = Shadows.shadowOf(home).getNextStartedActivity();
        if (validation != null) {
            Shadows.shadowOf(home).receiveResult(validation, Activity.RESULT_OK, null);
        }
        HomeMainFragment main = (HomeMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_PETS);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (PetsMainFragment) main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
    }

    /**
     * The pets home's wish list (drawn with my pets, both with their texts) opens the user's wish
     * list: the list of that kind, paged in.
     */
    @Test
    public void theWishListShowsTheUsersWishList() {
        PetsMainFragment pets = petsTab();
        PetsHomeFragment petsHome = null;
        // The loop keeps the last PetsHomeFragment among the pets tab's children. With none,
        // petsHome stays null and the lookup below throws.
        for (Fragment f : pets.getChildFragmentManager().getFragments()) {
            if (f instanceof PetsHomeFragment) {
                petsHome = (PetsHomeFragment) f;
            }
        }
        // its wish list and my pets buttons are laid out with their texts, in the start command's window
        StartApp.render(pets.requireActivity().getWindow().getDecorView());
        View wishList = petsHome.requireView().findViewById(R.id.wish_list);
        for (View button : new View[] {wishList, petsHome.requireView().findViewById(R.id.pets)}) {
            // A nonzero height shows each button was laid out, and non-empty text shows its label
            // was set.
            assertTrue(button.getHeight() > 0 && button instanceof TextView && ((TextView) button).getText().length() > 0);
        }
        wishList.performClick();
        // The click is only recorded, so the intent is taken from the activity's shadow and the
        // list screen is built by hand.
        Intent next = Shadows.shadowOf(pets.requireActivity()).getNextStartedActivity();
        assertEquals(PetsListActivity.class.getName(), next.getComponent().getClassName());

        PetsListActivity screen = Robolectric.buildActivity(PetsListActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        PetsUserListFragment list = (PetsUserListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screen_content);
        assertTrue(list.isResumed());
        assertEquals(PetsConstants.PetsListType.WISH, list.getListType());
        // The user id is the one written to auth_storage in setup.
        assertEquals("1234", list.getUserId());
        // The fragment's cursor adapter must be the very adapter attached to its list view.
        assertSame(list.cursorAdapter, ((ListView) list.listView).getAdapter());
        // Either a page request is in flight or paging has already run; both count as the list
        // being paged in.
        assertTrue(list.paginationHelper.isRequesting() || list.paginationHelper.paginated);
        // The title is resolved from the resource id that the intent carried.
        assertEquals(screen.getString(R.string.title_activity_wishlist), screen.getTitle().toString());
    }
}
