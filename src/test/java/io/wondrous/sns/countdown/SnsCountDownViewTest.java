/*
 * Checks when the countdown view switches on its activated highlight, and how it formats times of
 * an hour or more.
 */
package io.wondrous.sns.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnsCountDownViewTest {

    @Test
    public void highlightsOnlyWithinTheLastSeconds() {
        SnsCountDownView view = new SnsCountDownView(RuntimeEnvironment.getApplication());
        // The highlight window is 600 seconds. An end one hour and thirty seconds away lies
        // outside it and its text starts with 1:00:, while an end 300 seconds away lies inside it
        // and activates the view.
        view.updateHighlightRemainingTimeInSeconds(600);

        view.startTimer(System.currentTimeMillis() + 3_600_000L + 30_000L);
        assertFalse(view.isActivated());
        assertEquals("1:00:", view.getText().toString().substring(0, 5));

        view.startTimer(System.currentTimeMillis() + 300_000L);
        assertTrue(view.isActivated());
    }
}
