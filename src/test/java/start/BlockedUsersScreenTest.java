/*
 * A Robolectric test that opens the live library's blocked users screen as signed-in user 1234 and
 * checks that the list shown is backed by the fragment's own adapter.
 */
package start;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import io.wondrous.sns.blockedusers.BlockedUsersActivity;
import io.wondrous.sns.blockedusers.BlockedUsersMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A signed-in user opens the live library's blocked users screen: its fragment, injected through
 * the user's live component, lists the blocked users through its adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockedUsersScreenTest {

    @Test
    public void theScreenListsTheBlockedUsersThroughItsAdapter() {
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device an ANDROID_ID and runs startup before the user id is stored, so the
        // screen opens signed in.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();

        BlockedUsersActivity screen = Robolectric
                .buildActivity(BlockedUsersActivity.class, BlockedUsersActivity.getIntent(app)).setup().get();
        // Runs the main looper so the screen's fragment is added before it is looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        BlockedUsersMainFragment fragment = (BlockedUsersMainFragment) screen.getSupportFragmentManager()
                .findFragmentById(sns.core.R.id.fragment_container);
        // The fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) fragment.requireView();
        // assertSame checks that the list uses the very same adapter object, not just an equal
        // one.
        assertSame(fragment.adapter, list.getAdapter());
    }
}
