package sns.file.loader;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;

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
            out.putNextEntry(new ZipEntry("anim/"));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("anim/data.json"));
            out.write("{}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        File target = tmp.newFolder("unzipped");

        new SnsFileLoader(new OkHttpClient()).unzipLocalFile(zip.getPath(), target.getPath()).blockingAwait();

        assertEquals("{}", new String(Files.readAllBytes(new File(target, "anim/data.json").toPath()), StandardCharsets.UTF_8));
    }
}
