/*
 * Mutable holder for one bitmap, null until a caller assigns it.
 */
package app.ads;

import android.graphics.Bitmap;

public final class ImageHolder {
    public Bitmap bitmap = null;
}
