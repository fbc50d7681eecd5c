/*
 * Checks that setting overlay bounds makes the top and bottom overlays taller by the rect's top
 * and bottom values. The top overlay's inset fraction is the inset over its new height; with an
 * overlay height of 140, it would be 60 / 200 = 0.3.
 */
package com.obbevio.live.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StreamPlayerOverlayViewTest {

    @Test
    public void overlaysGrowByTheirInsets() {
        StreamPlayerOverlayView view = new StreamPlayerOverlayView(RuntimeEnvironment.getApplication());

        // Rect takes left, top, right, bottom, so 60 applies to the top overlay and 40 to the
        // bottom one.
        view.setOverlayBounds(new Rect(0, 60, 0, 40));

        assertEquals(view.topOverlay.overlayHeight + 60, view.topOverlay.getIntrinsicHeight());
        assertEquals(60f / (view.topOverlay.overlayHeight + 60), view.topOverlay.insetFraction, 0.0001f);
        assertEquals(view.bottomOverlay.overlayHeight + 40, view.bottomOverlay.getIntrinsicHeight());
    }
}
