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

        assertEquals("0:59", controller.formatTime(59_999).toString());
        assertEquals("1:01:05", controller.formatTime(3_665_000).toString());
    }
}
