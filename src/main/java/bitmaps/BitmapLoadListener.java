package bitmaps;

import android.graphics.Bitmap;

/**
 * Receives the outcome of a bitmap load.
 */
public interface BitmapLoadListener {

  void onLoaded(Bitmap bitmap);

  void onFailed();
}
