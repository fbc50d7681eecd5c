/*
 * Checks that a LOW device turns an image size type into a size code placed at the %s of a URL
 * template: NORMAL gives l_static and FULLSCREEN, through getImageUrl, gives m3_static_max.
 */
package com.obbevio.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageSizeManagerTest {

    @Test
    public void theDeviceTypePicksTheSizeCodeFilledIntoTheTemplate() {
        ImageSizeManager manager = new ImageSizeManager(DeviceType.LOW);

        assertEquals("https://img.example/u1/l_static.jpg", manager.getUrlForSize(ImageSizeType.NORMAL, "https://img.example/u1/%s.jpg"));
        assertEquals("https://img.example/u1/m3_static_max.jpg", manager.getImageUrl(ImageSizeType.FULLSCREEN, "https://img.example/u1/%s.jpg"));
        // An empty template yields null instead of a URL.
        assertNull(manager.getUrlForSize(ImageSizeType.LARGE, ""));
    }
}
