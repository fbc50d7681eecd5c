/*
 * Checks that the shared snackbar manager does not let the snackbars of a finishing or destroyed
 * activity hold back the next activity's snackbar. The manager is a singleton whose queue and
 * showing flag outlive each test, so tearDown resets both to keep one test's state out of the
 * next. Each test ends by finding the message view in the new activity and matching its text.
 */
package io.wondrous.sns.ui.snackbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import io.wondrous.sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class SnsSnackbarTest {

    @After
    public void tearDown() {
        // As the containsKey check below shows, the queue is a map keyed by activity. Clearing it
        // together with the showing flag returns the singleton to an idle state.
        SnsSnackbar.SnsSnackbarManager.INSTANCE.getQueue().clear();
        SnsSnackbar.SnsSnackbarManager.INSTANCE.setShowingSnackbar(false);
    }

    @Test
    public void aSnackbarForAFinishingScreenDoesNotHoldBackTheNextScreensOne() {
        Activity closing = Robolectric.buildActivity(Activity.class).setup().get();
        // Finishing before showing puts the first snackbar on an activity that is already going
        // away.
        closing.finish();
        new SnsSnackbarBuilder("Card sent").build().show(closing);

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        new SnsSnackbarBuilder("Gift sent").build().show(next);

        TextView message = next.findViewById(R.id.sns_snackbar_message);
        assertNotNull("the next screen shows no snackbar", message);
        assertEquals("Gift sent", message.getText().toString());
    }

    @Test
    public void aScreenRecreatedWithSnackbarsQueuedIsDroppedAndTheNewScreenShowsItsOwn() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity rotated = controller.get();
        new SnsSnackbarBuilder("Card sent").build().show(rotated);
        new SnsSnackbarBuilder("Second card sent").build().show(rotated);

        // recreate destroys the first activity and creates a new one. Six seconds of main-looper
        // time then let delayed main-thread work posted before that point run before the new
        // snackbar is shown.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity recreated = controller.get();
        new SnsSnackbarBuilder("Gift sent").build().show(recreated);

        assertFalse("the destroyed screen is still held with its snackbars",
                SnsSnackbar.SnsSnackbarManager.INSTANCE.getQueue().containsKey(rotated));
        TextView message = recreated.findViewById(R.id.sns_snackbar_message);
        assertNotNull("the recreated screen shows no snackbar", message);
        assertEquals("Gift sent", message.getText().toString());
    }
}
