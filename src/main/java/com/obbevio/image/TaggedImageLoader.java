/*
 * Declares the app's image loader: one-off bitmap downloads, user and stream cover photo loads
 * into a view or a callback, and load overloads taking a sized URL, a plain URL or a Uri. Each
 * load returns a TaggedImageRequestBuilder to set options on and finish with into or preload, and
 * each initWith returns a loader so a call can chain on.
 */
package com.obbevio.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.obbevio.image.interfaces.ImageLoadingCallback;
import com.obbevio.image.interfaces.TaggedImageRequestBuilder;

public interface TaggedImageLoader {

  Bitmap downloadSync(String url, int width, int height);

  Bitmap downloadSyncFit(String url, int width, int height, boolean preferArgb8888);

  void clear(ImageView imageView);

  void loadUserPhoto(String imageUrl, ImageView imageTarget);

  void loadUserPhoto(String imageUrl, ImageLoadingCallback<Bitmap> imageLoadingCallback);

  void loadStreamCoverPhoto(String imageUrl, ImageView imageView);

  TaggedImageLoader initWith(Context appContext);

  TaggedImageLoader initWith(Fragment fragment);

  TaggedImageLoader initWith(FragmentActivity activity);

  TaggedImageRequestBuilder load(ImageSizeType imageSizeType, String imageUrl);

  TaggedImageRequestBuilder load(String imageUrl);

  TaggedImageRequestBuilder load(Uri imageUri);
}

