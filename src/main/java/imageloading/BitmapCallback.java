/*
 * Passes a Picasso load result to a BitmapLoadListener, handing over on success whatever bitmap
 * sits in slot 0 of the given array; a null listener skips both callbacks.
 */
package imageloading;

import android.graphics.Bitmap;

import com.squareup.picasso.Callback;

import bitmaps.BitmapLoadListener;

public final class BitmapCallback implements Callback {

  private final BitmapLoadListener listener;
  private final Bitmap[] bitmaps;

  public BitmapCallback(BitmapLoadListener listener, Bitmap[] bitmaps) {
    this.listener = listener;
    this.bitmaps = bitmaps;
  }

  @Override public void onSuccess() {
    if (listener != null) {
      // Slot 0 holds a bitmap only if something wrote it before success, such as
      // SaveBitmapTransformation sharing this array.
      listener.onLoaded(bitmaps[0]);
    }
  }

  @Override public void onError(Exception e) {
    if (listener != null) {
      listener.onFailed();
    }
  }
}
