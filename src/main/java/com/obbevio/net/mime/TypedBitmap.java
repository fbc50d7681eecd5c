/*
 * Uploads an image named by a URI as a JPEG body. Instead of copying the URI's bytes as TypedUri
 * does, writeTo loads the bitmap through the image loader and compresses it into the output
 * stream. The MIME type is always image/jpg, built from EXT. The second constructor derives the
 * file name by appending .jpg to the URI string.
 */
package com.obbevio.net.mime;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.image.TaggedImageLoader;

import outline.support.common.helper.TextBuilderHelper;

import java.io.OutputStream;

public class TypedBitmap extends TypedUri {

  public static final String TAG = "TypedBitmap";
  public static final String EXT = "jpg";
  public static final int COMPRESS_QUALITY = 100;
  /**
   * The loader receives this as its quality flag. Only the second constructor changes it; the
   * first leaves it true.
   */
  public boolean mHighQuality = true;

  public final TaggedImageLoader mImageLoader;

  public TypedBitmap(Context context, TaggedImageLoader imageLoader, Uri uri,
      String fileName) {
    super(context, uri, "image/" + EXT, fileName);
    mImageLoader = imageLoader;
  }

  public TypedBitmap(Context context, TaggedImageLoader imageLoader, Uri uri,
      boolean highQuality) {
    this(context, imageLoader, uri, uri + "." + EXT);
    mHighQuality = highQuality;
  }

  @Override
  public void writeTo(OutputStream out) {
    // The bitmap comes back directly from this call, so it is loaded before any byte is written; a
    // null result means nothing is written.
    Bitmap bitmap = mImageLoader.downloadSyncFit(mUri.toString(), -1, -1, mHighQuality);
    if (bitmap != null) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, out);
      // The bitmap is recycled right after compressing, so it must not be used again; each writeTo
      // call loads a fresh one.
      bitmap.recycle();
    } else {
      // The failure is logged first and then an unchecked exception is thrown, since this override
      // declares no IOException.
      TextBuilderHelper.logToCrashlytics("Unable to load an image", FirebaseCrashlytics.getInstance());
      throw new IllegalStateException("Unable to load an image");
    }
  }
}
