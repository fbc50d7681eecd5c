/*
 * A background task that makes sure the file for each URL is in a "SOUNDS" folder under the app
 * cache. It downloads only files that are missing or empty and returns the files present once it
 * is done. Subclasses receive that list in onPostExecute. A download goes to a temporary file
 * first and is copied under its final name only if it completes.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.meetme.util.Files;
import com.meetme.util.Streams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class SoundsDownloadTask extends AsyncTask<Void, Void, List<File>> {

    public final File soundsDir;

    public final List<String> urls;

    public SoundsDownloadTask(Context context, String url) {
        // The constructor always supplies a single URL, though doInBackground loops over a list.
        urls = Collections.singletonList(url);
        soundsDir = new File(context.getCacheDir(), "SOUNDS");
        if (!soundsDir.exists()) {
            soundsDir.mkdir();
        }
    }

    /**
     * Reads the whole body into memory and then writes it to the file. It throws IOException for a
     * response that is not successful, for example a 404.
     */
    public static void downloadTo(@NonNull File to, @NonNull String url) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(url);
        FileOutputStream fos = null;
        try {
            Request request = requestBuilder.build();
            OkHttpClient httpClient = new OkHttpClient();
            // Runs the call synchronously through Firebase Performance instrumentation, on a new
            // OkHttpClient for each download.
            Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }

            fos = new FileOutputStream(to);
            fos.write(response.body().bytes());
        } finally {
            Streams.closeQuietly(fos);
        }
    }

    @Override
    public final List<File> doInBackground(Void... voids) {
        List<File> files = new ArrayList<>();
        for (String url : urls) {
            File file = null;
            try {
                // The file name is the text after the last separator, so ".../sounds/ding.mp3"
                // becomes "ding.mp3". Two URLs that end the same way share one file.
                String fileName = url.substring(url.lastIndexOf(File.separator) + 1);
                file = new File(soundsDir, fileName);
                // An existing file that is not empty is reused without downloading. A zero-length
                // file counts as missing.
                if (!file.exists() || file.length() == 0) {
                    // Downloading to a temporary file keeps a failed request from leaving a
                    // partial file under the final name. The finally block removes the temporary
                    // file whether the download worked or not.
                    File tempFile = File.createTempFile("tmp", ".tmp");
                    try {
                        downloadTo(tempFile, url);
                        Files.copyFile(tempFile, file);
                    } finally {
                        tempFile.delete();
                    }
                }
            } catch (Exception e) {
                // Any failure drops just this URL: a file under the target name is deleted, and
                // the loop goes on with the next URL.
                if (file != null && file.exists()) {
                    file.delete();
                }
                file = null;
            }

            // The list holds only files that were downloaded or already present, so it can be
            // empty but is not null.
            if (file != null) {
                files.add(file);
            }
        }

        return files;
    }
}
