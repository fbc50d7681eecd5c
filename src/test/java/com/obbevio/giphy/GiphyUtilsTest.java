/*
 * Checks which rendition showImage hands to the view for a target width of 220 when its last
 * argument is false.
 */
package com.obbevio.giphy;

import static org.junit.Assert.assertEquals;

import com.obbevio.giphy.api.model.GiphyImage;
import com.obbevio.giphy.api.model.GiphyImageParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class GiphyUtilsTest {

    static GiphyImageParameters rendition(String url, String mp4, int width, int size) {
        GiphyImageParameters p = new GiphyImageParameters();
        p.mUrl = url;
        p.mMp4Url = mp4;
        p.mWidth = width;
        p.mSize = size;
        return p;
    }

    @Test
    public void showImagePicksTheFittingMp4RenditionClosestToTheSize() {
        GiphyImage image = new GiphyImage();
        image.mImages = new HashMap<>();
        image.mImages.put("original", rendition("original.gif", "original.mp4", 480, 2_000_000));
        image.mImages.put("fixed_width", rendition("fixed_width.gif", "fixed_width.mp4", 200, 300_000));
        image.mImages.put("fixed_width_small", rendition("small.gif", "small.mp4", 100, 100_000));
        // Nearest to 220 in width, yet not the one expected; unlike the others it has no mp4 URL.
        image.mImages.put("still", rendition("still.gif", null, 210, 10_000));

        // A one-slot array lets the anonymous subclass pass the URL out, since captured locals
        // must be effectively final.
        String[] loaded = new String[1];
        GiphyImageView view = new GiphyImageView(RuntimeEnvironment.getApplication()) {
            @Override
            public void loadUrl(String url) {
                loaded[0] = url;
            }
        };

        GiphyUtils.showImage(image, view, 220, false);

        // Of the renditions with an mp4, width 200 is closest to 220: it is off by 20, against 260
        // for 480 and 120 for 100. The URL loaded is that rendition's gif URL.
        assertEquals("fixed_width.gif", loaded[0]);
    }
}
