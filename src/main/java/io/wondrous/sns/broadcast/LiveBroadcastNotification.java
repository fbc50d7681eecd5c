/*
 * Fetches a bitmap for a broadcast notification by calling the image loader's blocking fetch for
 * the given URL.
 */
package io.wondrous.sns.broadcast;

import android.content.Context;
import android.graphics.Bitmap;

import com.obbevio.sns.SnsAppSpecificsTagged;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;

import java.io.IOException;

public class LiveBroadcastNotification {

    public static Bitmap loadBitmap(SnsImageLoader snsImageLoader, SnsAppSpecifics appSpecifics,
            final Context context, final String url) {
        // Stays null when the loader throws IOException, so callers must accept a null bitmap;
        // other exceptions are not caught here.
        Bitmap image = null;
        try {
            image = snsImageLoader.getImageBlocking(url);
        } catch (IOException e) {
            if ((SnsAppSpecificsTagged) appSpecifics == null) {
                throw null;
            }
        }
        return image;
    }
}
