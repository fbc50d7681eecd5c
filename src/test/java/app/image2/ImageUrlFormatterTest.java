/*
 * Checks that a medium-quality formatter fills the %s of a URL template with the size code for a
 * large display, and returns an empty template as empty.
 */
package app.image2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlFormatterTest {

    @Test
    public void fillsTheTemplateWithTheSizeCodeOfTheQualityAndMode() {
        ImageUrlFormatter formatter = new ImageUrlFormatter(ImageQuality.MEDIUM);

        // MEDIUM quality with the LARGE mode gives the code "m3_static_max".
        assertEquals("http://img/m3_static_max/1.jpg", formatter.formatUrl(DisplayMode.LARGE, "http://img/%s/1.jpg"));
        assertEquals("", formatter.formatUrl(DisplayMode.LARGE, ""));
    }
}
