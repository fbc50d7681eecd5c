package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.sns.SnsBroadcastActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragment;
import io.wondrous.sns.leaderboard.main.LeaderboardTopDiamondsFragment;

/**
 * The broadcast screen's settings menu hands the chosen item to the screen, which opens it: the
 * leaderboard sheet with its boards as tabs (the level progress in a dialog: LiveLevelsAndMarqueeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastStreamerMenuScreensTest {

    private SnsBroadcastActivity screen;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        StartupProvider.create();
        Intent service = BroadcastService.createIntent(app);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
        Intent open = new Intent(app, SnsBroadcastActivity.class).putExtra("broadcast_id", "b-1");
        screen = Robolectric.buildActivity(SnsBroadcastActivity.class, open).setup().get();
    }

    /** The item the settings sheet hands back, as the sheet hands it. */
    private void choose(String item) {
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        helper.handleActivityResult(io.wondrous.sns.core.R.id.sns_request_streamer_settings_bottom_sheet, -3,
                new Intent().putExtra("streamer_settings_view_id", item));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment child(Fragment parent, Class<?> type) {
        return parent.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    @Test
    public void leaderboardOpensWithItsBoardsAsTabs() throws Exception {
        choose("leaderboard");
        FragmentManager fm = screen.getSupportFragmentManager();
        Fragment sheet = fm.findFragmentByTag("fragment:leaderboard-bottom-sheet");
        LeaderboardMainFragment main = (LeaderboardMainFragment) child(sheet, LeaderboardMainFragment.class);
        assertNotNull(main.viewModel);
        // The boards come with the leaderboard config, answered on another thread.
        Idle.idleUntil(() -> child(main, LeaderboardTopDiamondsFragment.class) != null);
        // The top diamonds board is the first tab (with no server, most popular is off) and shares
        // the screen's view model.
        ViewPager pager = main.requireView().findViewById(sns.core.R.id.sns_leaderboards_pager);
        assertEquals(1, pager.getAdapter().getCount());
        LeaderboardTopDiamondsFragment board = (LeaderboardTopDiamondsFragment) child(main, LeaderboardTopDiamondsFragment.class);
        assertTrue(board.isAdded());
        assertTrue(board.mainViewModel == main.viewModel);
    }
}
