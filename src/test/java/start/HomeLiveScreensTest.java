package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.R;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.home.HomeActivity;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.model.HomeItem.HomeItemType;
import com.obbevio.sns.SnsBroadcastActivity;

import io.agora.rtc.RtcEngine;
import io.wondrous.sns.LiveBroadcastActivityHelper;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The signed-in home's drawer opens the live library's screens whose parts the fragment graph
 * builds: the messages list and going live (the level progress: LiveLevelsAndMarqueeTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLiveScreensTest {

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
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Fragment tab = main.contentFragment.getChildFragmentManager().findFragmentById(R.id.app_main_content_container);
        assertTrue(tab instanceof ConversationsFragment && tab.isResumed());
    }

    /** Going live from the drawer starts the broadcast screen in the broadcaster's role. */
    @Test
    public void goLiveStartsTheBroadcastScreenAsTheStreamer() {
        HomeMainFragment main = home();
        main.drawerFragment.onItemSelected(HomeItemType.ITEM_LIFESTREAM);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(main.requireActivity()).getNextStartedActivity();
        assertEquals(SnsBroadcastActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_broadcaster", false));

        // A device starts the streaming service that the screen binds; Robolectric hands over the
        // binder it is given.
        Application app = RuntimeEnvironment.getApplication();
        // The device's video engine starts fresh with this service (the engine is one per process).
        RtcEngine.destroy();
        Intent service = BroadcastService.createIntent(app);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class),
                Robolectric.buildService(BroadcastService.class, service).create().get().onBind(service));
        SnsBroadcastActivity screen = Robolectric.buildActivity(SnsBroadcastActivity.class, next).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        LiveBroadcastActivityHelper helper = (LiveBroadcastActivityHelper) screen.getBroadcastCallback();
        assertTrue(helper.isBroadcaster);
        // The streamer's start screen lies over the broadcast.
        BroadcastStartFragment start = (BroadcastStartFragment) helper.broadcastFragment.getChildFragmentManager()
                .findFragmentByTag(BroadcastStartFragment.class.getSimpleName());
        assertTrue(start.isResumed());

        // Going live: the broadcast is made, the start screen leaves and the engine streams it.
        start.getView().findViewById(io.wondrous.sns.core.R.id.sns_broadcast_start_btn).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(start.isAdded());
        String broadcastId = helper.getBroadcast().getObjectId();
        assertEquals(broadcastId, helper.broadcastService.getStreamer().channelName);
        assertTrue(helper.isStreamerConnected());

        // Ending it: back asks, the streamer confirms and the streamer's end screen shows.
        screen.onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_end_broadcast");
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag(BroadcastEndStreamerFragment.class.getSimpleName()));
    }
}
