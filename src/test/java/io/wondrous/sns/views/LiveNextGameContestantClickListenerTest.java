/*
 * Checks that LiveNextGameContestantClickListener passes the contestant shown in a
 * LiveNextGameContestantView to the view's main click listener. An anonymous subclass supplies the
 * next-guest layout and refuses to create timers. The view is then initialised, given a listener
 * that captures both ids, and given contestant data, all before the click.
 */
package io.wondrous.sns.views;

import static org.junit.Assert.assertArrayEquals;

import android.os.CountDownTimer;

import io.wondrous.sns.data.model.ProfilePhoto;
import io.wondrous.sns.data.model.nextguest.NextGuestContestantData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sns.core.R;

@RunWith(RobolectricTestRunner.class)
public class LiveNextGameContestantClickListenerTest {

    @Test
    public void avatarClickReportsTheContestantInTheBox() {
        LiveNextGameContestantView<NextGuestContestantData> view =
                new LiveNextGameContestantView<NextGuestContestantData>(RuntimeEnvironment.getApplication(), null, 0) {
                    @Override
                    public int getLayoutResId() {
                        return R.layout.sns_next_guest_contestant_view;
                    }

                    @Override
                    public int getCallToActionTextResId(boolean isBroadcaster) {
                        return 0;
                    }

                    @Override
                    public CountDownTimer initCountDownTimer(long durationInSeconds) {
                        // Throwing here makes the test fail if the click path ever creates a
                        // countdown timer.
                        throw new UnsupportedOperationException();
                    }
                };
        view.initView(null, null);
        String[] clicked = new String[2];
        view.setMainClickListener((userId, streamClientId) -> {
            clicked[0] = userId;
            clicked[1] = streamClientId;
        });
        // The second argument, -1, read as an unsigned 32-bit value is 2^32 - 1 = 4294967295,
        // which is the stream client id string the listener receives.
        view.setContestantData(new NextGuestContestantData("user-1", -1, 30L, "Ann", "Ann B", new ProfilePhoto(null, null, null)));

        // The click listener is invoked directly with the view as the clicked View, not through
        // performClick.
        new LiveNextGameContestantClickListener(view, 0).onClick(view);

        // The stream client id is reported unsigned.
        assertArrayEquals(new String[]{"user-1", "4294967295"}, clicked);
    }
}
