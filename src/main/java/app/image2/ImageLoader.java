/*
 * Declares the image-loading contract that the Glide and Picasso loaders implement. It covers
 * binding to a context, fragment or activity; loading by URL, display mode or Uri; cancelling a
 * view's load; callback and center-crop loads; and blocking bitmap decodes.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bitmaps.BitmapLoadListener;
import app.image.ImageRequest;

public interface ImageLoader {

    /**
     * Comes from a method call rather than a literal, so it is not a compile-time constant, and
     * reading it initializes the interface.
     */
    int DEFAULT_VERSION = noneVersion();

    static int noneVersion() {
        return 0;
    }

    Bitmap decodeBitmap(boolean z, String url);

    Bitmap decodeSized(int width, int height, String url);

    ImageLoader withContext(Context context);

    ImageLoader withFragment(Fragment fragment);

    ImageLoader withActivity(FragmentActivity fragmentActivity);

    ImageRequest load(String str);

    ImageRequest loadForType(DisplayMode displayMode, String str);

    ImageRequest loadUri(Uri uri);

    void cancel(ImageView imageView);

    void loadCallback(String url, BitmapLoadListener callbackOwner);

    void loadCenterCrop(String url, ImageView imageView);
}
