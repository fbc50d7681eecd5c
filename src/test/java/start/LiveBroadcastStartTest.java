package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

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
import org.robolectric.android.controller.ActivityController;

import io.wondrous.sns.BroadcastFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.data.tmg.TmgSnsVideo;
import io.wondrous.sns.di.SnsLiveLookup;
import io.wondrous.sns.services.AndroidServiceLocator;
import io.wondrous.sns.streamerprofile.StreamerProfileViewManager;
import sns.bingo.SnsBingoComponent;

/**
 * A signed-in user opens a broadcast from the live feed: the feed's navigator, taken from the live
 * library that the user's component builds, starts the app's broadcast screen, which runs.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveBroadcastStartTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A device always has one; Robolectric's has none.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d3c1a0e9b7f2468");
        // A device runs the manifest's startup initializers with the app; Robolectric installs no
        // provider to run them.
        StartupProvider.create();
        // A device starts the streaming service that the broadcast screen binds; Robolectric only
        // hands over the binder it is given.
        Intent service = BroadcastService.createIntent(app);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        // A signed-in user, as the sign-in stores one.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "1234").commit();
    }

    /** The feed's navigator's Intent for broadcast b-1, checked. */
    private Intent broadcastIntent() {
        // The screen that hosts the feed.
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnsLiveLookup.get(feed).getLiveBroadcastNavigator()
                .navigateToBroadcast(feed, null, new ViewLiveBroadcastParams("b-1", "live_feed", null, null, null, android.os.Bundle.EMPTY));

        Intent next = Shadows.shadowOf(feed).getNextStartedActivity();
        assertEquals(SnsBroadcastActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b-1", next.getStringExtra("broadcast_id"));
        return next;
    }

    private static BroadcastFragment page(SnsBroadcastActivity screen) {
        return (BroadcastFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BroadcastFragment).findFirst().get();
    }

    @Test
    public void theLiveFeedOpensTheBroadcastScreen() {
        Intent next = broadcastIntent();
        SnsBroadcastActivity screen = Robolectric.buildActivity(SnsBroadcastActivity.class, next).setup().get();
        assertFalse(screen.isFinishing());
        // The broadcast screen's layout, with its chat.
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(io.wondrous.sns.core.R.id.chatFragment));
        // Its pager draws the broadcast's page, with the battle view and its animations, and the
        // page's view models bound.
        ViewPager pager = screen.findViewById(io.wondrous.sns.core.R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        BroadcastFragment page = page(screen);
        assertNotNull(page.getView().findViewById(io.wondrous.sns.core.R.id.sns_broadcast_battles_view));
        assertNotNull(page.viewModel);
        assertNotNull(page.guestViewModel);
        // With no server, the favorite prompt's config is the host's default: the prompt is off.
        assertFalse(SnsLiveLookup.from(app).dataComponent.config().getLiveConfig().blockingFirst()
                .getFavoritesTooltipConfig().isPromptEnabled());
        // Bingo's component is built from the locator: its data component, image loader and economy.
        assertNotNull(AndroidServiceLocator.requireSnsLocator(app).requireService(SnsBingoComponent.class));

        // A streamer's profile, opened the way the screen opens it: the dialog is made, injected and
        // laid out (with no server its profile then fails to load and it closes).
        StreamerProfileViewManager profiles = SnsLiveLookup.get(screen).streamerProfileViewManager();
        profiles.create("n-7", "o-7", "TWITTER", "u-7", "Stream", null, null, null, false, false, false, true, true, false, true)
                .show(screen);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(profiles.exists(screen));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("StreamerProfileFragmentManager").getView());
    }

    @Test
    public void theBroadcastScreenStopsWhileTheBroadcastIsLive() {
        ActivityController<SnsBroadcastActivity> controller = Robolectric.buildActivity(SnsBroadcastActivity.class, broadcastIntent()).setup();
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) controller.get().getBroadcastCallback();
        // The broadcast the page shows is live.
        helper.broadcastAdapter.videos.set(0, new TmgSnsVideo("b-1", true, null, 0, null, true));

        // The stop asks each page whether its stream plays: the page's view model is the
        // streaming service's, and no one listens to the service's events.
        controller.pause().stop();
        BroadcastFragment page = page(controller.get());
        assertNotNull(page.streamViewModel);
        assertFalse(page.streamViewModel.isPlaying());
    }
}
