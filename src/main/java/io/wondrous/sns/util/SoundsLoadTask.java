/*
 * A download task for one URL whose result is discarded, so running it only fills the sounds
 * cache.
 */
package io.wondrous.sns.util;

import android.content.Context;

import java.io.File;
import java.util.List;

public final class SoundsLoadTask extends SoundsDownloadTask {

    protected SoundsLoadTask(Context context, String url) {
        super(context, url);
    }

    @Override
    public final void onPostExecute(List<File> files) {
        // The downloaded files are not used.
    }
}
