/*
 * Checks that closing the rewarded video countdown dialog while it shows its last second ends the
 * countdown with DismissedError rather than completion. The ads library is given the application
 * and an activity wrapper holding a resumed activity before the countdown is shown, so the dialog
 * has an activity to appear on.
 */
package io.wondrous.sns.rewards.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lantabex.ads.TmgAds;
import com.obbevio.activity.AdsActivityWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoDialogsTest {

    @Test
    public void closingTheCountdownInItsLastSecondEndsItAsDismissed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdsActivityWrapper activities = new AdsActivityWrapper(app);
        activities.set(Robolectric.buildActivity(Activity.class).setup().get());
        TmgAds.setAppContext(app);
        TmgAds.setActivityWrapper(activities);

        // A one-second countdown; test() subscribes, which starts it, and records its terminal
        // event.
        TestObserver<Void> countdown = RewardedVideoDialogs.Companion.showCountdownOverlay(1, android.R.string.ok).test();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView timer = dialog.findViewById(sns.rewards.video.R.id.rewarded_video_countdown_timer);
        // The countdown shows its last second, 1; the user closes it before that second is over.
        for (int i = 0; i < 50 && !"1".contentEquals(timer.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails here if the timer never showed 1 within the polling limit.
        assertEquals("1", timer.getText().toString());
        dialog.findViewById(sns.rewards.video.R.id.rewarded_video_countdown_close).performClick();
        // Runs the work queued by the click so the error reaches the observer before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        countdown.assertError(RewardedVideoDialogs.DismissedError.class);
    }
}
