/*
 * Writes five bytes to a cache file, then checks the file data the use case derives from that
 * file's URI.
 */
package sns.media.uploader.internal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.util.FileData;

@RunWith(RobolectricTestRunner.class)
public class FileDataUseCaseTest {

    @Test
    public void fileUriGivesNameSizeHashTypeAndPartCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = Uri.fromFile(file);

        // With 2 as the second argument, the five bytes give 3 parts: 2, 2 and a short last part
        // of 1.
        FileData data = new FileDataUseCase(context).fileDataFor(uri, 2L);

        // The path is the URI's string form, not a filesystem path.
        assertEquals(uri.toString(), data.getPath());
        assertEquals("clip.mp4", data.getName());
        assertEquals(5L, data.getSizeInBytes());
        // The expected type is the file's extension.
        assertEquals("mp4", data.getMimeType());
        // Expected as the lowercase hex MD5 digest of the five bytes written.
        assertEquals("5d41402abc4b2a76b9719d911017c592", data.getMd5());
        assertEquals(Integer.valueOf(3), data.getParts());
    }
}
