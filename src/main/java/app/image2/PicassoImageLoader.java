/*
 * Implements ImageLoader on Picasso through static PicassoHolder members. Display-mode,
 * center-crop and callback loads format the URL through the holder's formatter, while load,
 * loadUri and the decodes use the URL unchanged. The with* methods bind nothing and return this,
 * and every request is wrapped in a PicassoImageRequest.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;
import com.obbevio.R;

import java.io.IOException;

import bitmaps.BitmapLoadListener;
import app.image.ImageRequest;
import app.imagerequest.PicassoImageRequest;
import app.picasso.PicassoHolder;
import imageloading.BitmapTarget;

public final class PicassoImageLoader implements ImageLoader {
    public final PicassoHolder picassoHolder;

    public PicassoImageLoader(PicassoHolder picassoHolder) {
        this.picassoHolder = picassoHolder;
    }

    @Override
    public ImageRequest loadForType(DisplayMode displayMode, String str) {
        return new PicassoImageRequest(PicassoHolder.load(this.picassoHolder.urlFormatter.formatUrl(displayMode, str)), 27, 0);
    }

    @Override
    public Bitmap decodeBitmap(boolean z, String str) {
        // Passing -1 for both sizes skips the resize in decodeInternal, so the image decodes
        // unscaled.
        return decodeInternal(-1, -1, false, str);
    }

    @Override
    public ImageLoader withFragment(Fragment fragment) {
        fragment.getContext();
        this.picassoHolder.getClass();
        return this;
    }

    @Override
    public ImageLoader withActivity(FragmentActivity fragmentActivity) {
        this.picassoHolder.getClass();
        return this;
    }

    @Override
    public void cancel(ImageView imageView) {
        this.picassoHolder.getClass();
        // Cancels through the single static Picasso instance, whichever context started the
        // request.
        PicassoHolder.picasso.cancelRequest(imageView);
    }

    @Override
    public ImageLoader withContext(Context context) {
        this.picassoHolder.getClass();
        return this;
    }

    @Override
    public ImageRequest loadUri(Uri uri) {
        String url = uri != null ? uri.toString() : null;
        this.picassoHolder.getClass();
        return new PicassoImageRequest(PicassoHolder.load(url), 27, 0);
    }

    @Override
    public void loadCenterCrop(String str, ImageView imageView) {
        // Formats the URL for NORMAL, shows the default user image while loading and on error,
        // then fits and center-crops the result into the view.
        PicassoHolder.load(this.picassoHolder.urlFormatter.formatUrl(DisplayMode.NORMAL, str)).placeholder(R.drawable.default_user_image).error(R.drawable.default_user_image).fit().centerCrop().into(imageView);
    }

    @Override
    public Bitmap decodeSized(int i, int i2, String str) {
        return decodeInternal(i, i2, true, str);
    }

    @Override
    public void loadCallback(String str, BitmapLoadListener callbackOwner) {
        // Unlike loadCenterCrop, this load applies no fit or crop, and the result goes to a
        // BitmapTarget built around callbackOwner.
        PicassoHolder.load(this.picassoHolder.urlFormatter.formatUrl(DisplayMode.NORMAL, str)).placeholder(R.drawable.default_user_image).error(R.drawable.default_user_image).into(new BitmapTarget(callbackOwner));
    }

    /**
     * Loads synchronously through Picasso's get, which blocks and must run off the main thread.
     * Returns null on an IOException.
     */
    public final Bitmap decodeInternal(int i, int i2, boolean z, String str) {
        try {
            this.picassoHolder.getClass();
            // NO_STORE keeps this decoded bitmap out of Picasso's memory cache.
            RequestCreator memoryPolicy = PicassoHolder.load(str).memoryPolicy(MemoryPolicy.NO_STORE);
            // Resizing needs both sizes to be positive. For example, (300, 0) skips the resize and
            // the crop mode entirely and loads the image unscaled.
            if (i > 0 && i2 > 0) {
                memoryPolicy.resize(i, i2);
                if (z) {
                    memoryPolicy.centerCrop();
                } else {
                    memoryPolicy.centerInside();
                }
            }
            return memoryPolicy.get();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public ImageRequest load(String str) {
        this.picassoHolder.getClass();
        // Loads the URL as given, without display-mode formatting.
        return new PicassoImageRequest(PicassoHolder.load(str), 27, 0);
    }
}
