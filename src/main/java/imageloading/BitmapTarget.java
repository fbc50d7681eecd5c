/*
 * Adapts Picasso's Target callbacks to a BitmapLoadListener. Each target joins a static set when
 * it is built and leaves it after either result, so it stays strongly reachable while its load is
 * pending.
 */
package imageloading;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashSet;

import bitmaps.BitmapLoadListener;

public final class BitmapTarget implements Target {

  // Keeps targets strongly reachable until Picasso reports a result.
  private static final HashSet<BitmapTarget> pendingTargets = new HashSet<>();

  private final BitmapLoadListener listener;

  /**
   * The callbacks call the listener without a null check, so it must be non-null.
   */
  public BitmapTarget(BitmapLoadListener listener) {
    this.listener = listener;
    pendingTargets.add(this);
  }

  /**
   * The placeholder is ignored; nothing happens before the load.
   */
  @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

  }

  @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
    listener.onLoaded(bitmap);
    pendingTargets.remove(this);
  }

  @Override public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    listener.onFailed();
    pendingTargets.remove(this);
  }
}
