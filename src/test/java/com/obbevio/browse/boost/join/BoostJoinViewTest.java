/*
 * Checks that the submit view state of BoostJoinView shows the buy buttons while content is shown
 * and the loading view while loading. The view is set as the content of a started activity. The
 * main looper is advanced one second after each switch, so visibility is read only once any fade
 * has had time to finish.
 */
package com.obbevio.browse.boost.join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.obbevio.view.loading.UiMode;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostJoinViewTest {

    @Test
    public void submitStateSwapsTheBuyButtonsAndTheLoadingView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BoostJoinView view = new BoostJoinView(activity);
        // Attached, so the fades run.
        activity.setContentView(view);
        UiMode.ContentLoading state = view.getSubmitViewState();

        state.showContent();
        // Visibility is checked only after a second of main-looper time, not right after the state
        // change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.buyButtons.getVisibility());
        assertEquals(View.GONE, view.loadingView.getVisibility());

        state.showLoading();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, view.buyButtons.getVisibility());
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
    }
}
