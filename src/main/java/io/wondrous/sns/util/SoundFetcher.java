/*
 * Downloads a single sound asset through RemoteAssetFetcher and then tells the listener where it
 * is. The listener gets the absolute path of the first fetched file, or null, on the main thread
 * once the background fetch ends.
 */
package io.wondrous.sns.util;

import android.content.Context;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

/**
 * Downloads a sound asset, caches it in local storage and reports its path to a listener.
 */
@Deprecated
public class SoundFetcher extends RemoteAssetFetcher {

    public static final String TAG = SoundFetcher.class.getSimpleName();

    /**
     * May stay null, in which case the fetch still runs but its result is dropped.
     */
    public SoundFetcherListener listener = null;

    public SoundFetcher(Context context, String url, SoundFetcherListener listener) {
        super(context, url);
        this.listener = listener;
    }

    @Override
    public void onPostExecute(@Nullable List<File> files) {
        if (listener != null) {
            // Null when the download failed, because fetchFiles then returns an empty list.
            String ringtone = (files != null && !files.isEmpty()) ? files.get(0).getAbsolutePath() : null;
            listener.onSoundReceived(ringtone);
        }
    }

    public interface SoundFetcherListener {
        void onSoundReceived(@Nullable String path);
    }
}
