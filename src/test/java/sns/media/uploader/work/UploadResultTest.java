/*
 * Serializes a size-exceeded upload result to JSON and parses it back through the companion. It
 * checks that the subtype and all three fields come back.
 */
package sns.media.uploader.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UploadResultTest {

    @Test
    public void subtypeComesBackFromItsJson() {
        UploadResult.SizeExceeded sent = new UploadResult.SizeExceeded("item-1", "too big", 10L);

        // Parse receives only the JSON string, so the subtype must be recoverable from the JSON
        // itself.
        UploadResult read = UploadResult.Companion.parse(sent.toGson());

        assertTrue(read instanceof UploadResult.SizeExceeded);
        assertEquals(10L, ((UploadResult.SizeExceeded) read).getLimitBytes());
        assertEquals("too big", ((UploadResult.SizeExceeded) read).getReason());
        assertEquals("item-1", ((UploadResult.SizeExceeded) read).getUploadItemId());
    }
}
