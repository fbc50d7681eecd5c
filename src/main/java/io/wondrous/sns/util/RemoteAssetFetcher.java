/*
 * Runs as an AsyncTask that downloads each URL in the background into a "SOUNDS" subdirectory of
 * the app cache. Each file is named after the last path segment of its URL, and a cached copy that
 * exists and is non-empty is reused without a download. A download is written to a temp file first
 * and then copied into the cache. URLs that fail are left out of the result list, and subclasses
 * receive that list in onPostExecute on the main thread.
 */
package io.wondrous.sns.util;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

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

/**
 * A generic class for fetching remote files into the cache directory.
 */
@Deprecated
public abstract class RemoteAssetFetcher extends AsyncTask<Void, Void, List<File>> {

    public File cacheDir;
    public List<String> urls;

    public RemoteAssetFetcher(Context context, String url) {
        // The constructor accepts a single URL, so the list always holds exactly one entry.
        this.urls = Collections.singletonList(url);

        cacheDir = new File(context.getCacheDir(), "SOUNDS");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    @Nullable
    public List<File> fetchFiles() {
        List<File> files = new ArrayList<>();
        for (String urlString : urls) {
            File destFile = null;
            try {
                // The name is the text after the last separator; for example "a/b/ding.mp3"
                // becomes "ding.mp3", so two URLs ending in the same name share one cache file.
                String name = urlString.substring(urlString.lastIndexOf(File.separator) + 1);
                destFile = new File(cacheDir, name);
                // A zero-length file counts as missing, so an empty file left behind by an earlier
                // run is downloaded again.
                if (!destFile.exists() || destFile.length() == 0) {
                    // The temp file is created in the default temp directory and deleted in the
                    // finally block whether or not the download succeeds.
                    File tmpFile = File.createTempFile("tmp", ".tmp");
                    try {
                        downloadTo(urlString, tmpFile);
                        Files.copyFile(tmpFile, destFile);
                    } finally {
                        tmpFile.delete();
                    }
                }
            } catch (Exception e) {
                // Any failure removes the cache file, so a partial copy is not reused on the next
                // run, and the URL is dropped from the result.
                if (destFile != null && destFile.exists()) {
                    destFile.delete();
                }
                destFile = null;
            }
            if (destFile != null) {
                files.add(destFile);
            }
        }
        // Returns an empty list, not null, when every URL fails.
        return files;
    }

    public final void downloadTo(String urlString, File dest) throws IOException {
        Request request = new Request.Builder()
                .url(urlString)
                .build();
        FileOutputStream os = null;
        try {
            // A new OkHttpClient is built for every download.
            OkHttpClient client = new OkHttpClient();
            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            // Responses outside the 2xx range are closed and turned into an IOException that
            // carries the status code, which fetchFiles catches.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            os = new FileOutputStream(dest);
            // Reads the whole body into memory before writing it, so memory use grows with the
            // asset size.
            os.write(response.body().bytes());
        } finally {
            // Closes the output stream even when the request or the write throws.
            Streams.closeQuietly(os);
        }
    }

    @Nullable
    @Override
    public List<File> doInBackground(Void... voids) {
        // Runs on the AsyncTask worker thread, and its list is passed to onPostExecute.
        return fetchFiles();
    }

    @Override
    public abstract void onPostExecute(@Nullable List<File> files);
}
