/*
 * Checks that calling loadImage with an ImageOptions on an SnsImageLoaderImpl lands in its Options
 * overload, carrying over the placeholder resource and the circle-crop flag.
 */
package io.wondrous.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SnsImageLoaderImageOptionsTest {

    @Test
    public void imageOptionsCallReachesTheLoadersOptionsOverload() {
        // A one-slot array lets the anonymous subclass hand back the options it received, since a
        // captured local variable cannot be reassigned from inside it.
        SnsImageLoader.Options[] seen = new SnsImageLoader.Options[1];
        ImageLoader loader = new SnsImageLoaderImpl(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadImage(String url, ImageView view, Options options) {
                seen[0] = options;
            }
        };

        // The view is null because the overridden overload never touches it; the 7 passed here
        // must come out as placeholderRes.
        loader.loadImage("https://img/a.jpg", null, new ImageOptions(7, 0, true, false));

        assertTrue(seen[0].circleCrop);
        assertEquals(7, seen[0].placeholderRes);
    }
}
