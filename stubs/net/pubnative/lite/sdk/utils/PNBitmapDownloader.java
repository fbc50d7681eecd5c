// Stand-in for the HyBid ad SDK (net.pubnative.lite.sdk), which no registry serves. It reaches no
// ad server and shows no ad; a download ends with the bitmap or the failure handed to it.
package net.pubnative.lite.sdk.utils;

import android.graphics.Bitmap;

public class PNBitmapDownloader {
    public interface DownloadListener {
        void onDownloadFinish(Bitmap bitmap);

        void onDownloadFailed(Exception exception);
    }

    private final DownloadListener listener;

    public PNBitmapDownloader(DownloadListener listener) {
        this.listener = listener;
    }

    /** The download finished with a bitmap. */
    public static void a(PNBitmapDownloader downloader, Bitmap bitmap) {
        if (downloader.listener != null) {
            downloader.listener.onDownloadFinish(bitmap);
        }
    }

    /** The download failed. */
    public static void b(PNBitmapDownloader downloader, Exception exception) {
        if (downloader.listener != null) {
            downloader.listener.onDownloadFailed(exception);
        }
    }
}
