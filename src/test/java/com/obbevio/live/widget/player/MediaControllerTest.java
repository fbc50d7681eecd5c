/*
 * Checks two pieces of MediaController: time formatting, and scaling the buffered range onto the
 * seek bar. The second test gives it a player control with fixed values and calls updateProgress
 * directly, so only the secondary progress is read.
 */
package com.obbevio.live.widget.player;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaControllerTest {

    @Test
    public void timeIsShownAsMinutesAndSecondsThenHours() {
        MediaController controller = new MediaController(RuntimeEnvironment.getApplication());

        // 59,999 ms is 59.999 s; the result "0:59" shows the seconds are cut, not rounded up to
        // "1:00".
        assertEquals("0:59", controller.formatTime(59_999).toString());
        // 3,665,000 ms is 3,665 s, which is 1 h, 1 min and 5 s, so hours appear and minutes get
        // two digits.
        assertEquals("1:01:05", controller.formatTime(3_665_000).toString());
    }

    @Test
    public void bufferedRangeIsScaledToTheBar() {
        MediaController controller = new MediaController(RuntimeEnvironment.getApplication());
        controller.setMediaPlayer(new MediaController.MediaPlayerControl() {
            @Override public void start() {}
            @Override public void pause() {}
            // Duration 60,000 and buffer 50 are the only values the expected secondary progress
            // depends on.
            @Override public long getDuration() { return 60_000; }
            @Override public long getCurrentPosition() { return 10_000; }
            @Override public void seekTo(long pos) {}
            @Override public boolean isPlaying() { return false; }
            @Override public boolean canPause() { return true; }
            @Override public long getBufferPercentage() { return 50; }
        });

        controller.updateProgress();

        // Half of the 60,000 duration: the buffered percentage is scaled to the duration's units.
        assertEquals(30_000, controller.seekBar.getSecondaryProgress());
    }
}
