package start;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meetme.broadcast.BroadcastService;
import com.obbevio.sns.SnsBroadcastActivity;

import io.agora.rtc.RtcEngine;

import io.wondrous.sns.broadcast.nav.ViewLiveBroadcastParams;
import io.wondrous.sns.di.SnsLiveLookup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * The broadcast screen's helpers for the live tests: the streaming service bound as a device binds
 * it, broadcast b1's screen opened by the feed's navigator, and a search of a view's texts (the
 * viewer's typed message is tested from the start in LiveJobsFromStartTest).
 */
public class LiveChatFromServerTest {

    /** The streaming service, bound as a device binds it; the device's video engine starts fresh with it (one per process). */
    static BroadcastService bindService() {
        Application app = RuntimeEnvironment.getApplication();
        RtcEngine.destroy();
        Intent intent = BroadcastService.createIntent(app);
        BroadcastService service = Robolectric.buildService(BroadcastService.class, intent).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BroadcastService.class), service.onBind(intent));
        return service;
    }

    /** Broadcast b1's screen, opened by the feed's navigator. */
    static SnsBroadcastActivity watch() {
        return watching().get();
    }

    /** Broadcast b1's screen, opened by the feed's navigator, with its lifecycle to drive as a device does. */
    static ActivityController<SnsBroadcastActivity> watching() {
        FragmentActivity feed = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SnsLiveLookup.get(feed).getLiveBroadcastNavigator()
                .navigateToBroadcast(feed, null, new ViewLiveBroadcastParams("b1", "live_feed", null, null, null, android.os.Bundle.EMPTY));
        return Robolectric.buildActivity(SnsBroadcastActivity.class, Shadows.shadowOf(feed).getNextStartedActivity()).setup();
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
