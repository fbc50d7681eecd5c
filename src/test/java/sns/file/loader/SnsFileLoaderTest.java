/*
 * Exercises the file loader on its two paths. One unzips a local archive into a folder; the other
 * downloads a URL into a named file inside a folder. Both wait by blocking on the returned Rx
 * types. The downloads go to a local mock web server, which serves its queued responses in order,
 * one per request, so each test queues exactly the responses it expects to be asked for.
 */
package sns.file.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SnsFileLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipLocalFileExtractsFoldersAndFiles() throws Exception {
        File zip = tmp.newFile("bundle.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A directory entry, whose name ends in a slash, comes before the file stored inside
            // it, so the archive holds both kinds of entry.
            out.putNextEntry(new ZipEntry("anim/"));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("anim/data.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        File target = tmp.newFolder("unzipped");

        // Blocks until the unzip completes, then reads the extracted file from its nested path
        // under the target folder.
        new SnsFileLoader(new OkHttpClient()).unzipLocalFile(zip.getPath(), target.getPath()).blockingAwait();

        assertEquals("{}", new String(Files.readAllBytes(new File(target, "anim/data.json").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadWithoutContentLengthGivesTheWholeFile() throws Exception {
        MockWebServer server = new MockWebServer();
        // A chunked body sent in pieces of 4 bytes carries no Content-Length header, yet all 11
        // bytes must still end up in the file.
        server.enqueue(new MockResponse().setChunkedBody("sound bytes", 4));
        server.start();
        try {
            File folder = tmp.newFolder("sounds");

            File file = new SnsFileLoader(new OkHttpClient())
                    .downloadFileAsSingle(server.url("/pop.mp3").toString(), folder.getPath(), "pop.mp3").blockingGet();

            assertEquals("sound bytes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void downloadCutOffHalfWayIsFetchedAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first request is cut off part-way through its body. The second, queued after it,
        // serves the same ten bytes in full.
        server.enqueue(new MockResponse().setBody("0123456789").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        server.enqueue(new MockResponse().setBody("0123456789"));
        server.start();
        try {
            String folder = tmp.newFolder("anims").getPath();
            SnsFileLoader loader = new SnsFileLoader(new OkHttpClient());
            // The first download is expected to fail, and blockingGet surfaces the error as a
            // runtime exception.
            try {
                loader.downloadFileAsSingle(server.url("/a.riv").toString(), folder, "a.riv").blockingGet();
                fail("the cut-off download completed");
            } catch (RuntimeException expected) {
                // the connection closed half-way through the body
            }

            // The same loader, URL and file name are used again, and the file must hold the full
            // body. So whatever the cut-off attempt wrote is not treated as a finished download.
            File file = loader.downloadFileAsSingle(server.url("/a.riv").toString(), folder, "a.riv").blockingGet();

            assertEquals("0123456789", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.shutdown();
        }
    }
}
