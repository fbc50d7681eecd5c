/*
 * A callback that receives a bitmap once it is ready.
 */
package io.wondrous.sns.util;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapReady(Bitmap bitmap);
}
