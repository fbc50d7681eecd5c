/*
 * Calls SoundsLoadTask's doInBackground directly against a local MockWebServer and checks that the
 * first returned file holds the served body.
 */
package io.wondrous.sns.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundsLoadTaskTest {

    @Test
    public void soundIsDownloadedIntoTheCache() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("ding"));
        server.start();
        try {
            // doInBackground runs on the test thread rather than through an executor, so the
            // download is finished when it returns.
            List<File> files = new SoundsLoadTask(RuntimeEnvironment.getApplication(),
                    server.url("/a/ding.mp3").toString()).doInBackground();

            assertEquals("ding", new String(Files.readAllBytes(files.get(0).toPath()), StandardCharsets.UTF_8));
        } finally {
            // The server is shut down in finally, so a failed assertion still releases it.
            server.shutdown();
        }
    }
}
