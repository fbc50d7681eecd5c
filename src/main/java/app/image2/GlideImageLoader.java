/*
 * Implements ImageLoader on Glide through a shared holder that owns the URL formatter, the
 * injector and the current request manager. A with* method must run before load, loadUri, cancel
 * or a decode, because those use holder.requests directly. withFragment and withActivity install a
 * lifecycle-bound FormattingRequestManager once, while withContext installs a plain wrapper only
 * if no manager exists yet. Typed loads go through holder.loadForType with the DisplayMode.
 * decodeBitmap and decodeSized block on a submitted request in decodeInternal.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.meetme.mopub.RequestManagerWrapper;
import com.obbevio.R;
import com.obbevio.image.glide.FormattingRequestManager;
import com.obbevio.image.glide.ScaleTypeImageViewTarget;
import com.obbevio.image.glide.ScaleTypeTargetBuilder;

import java.util.concurrent.ExecutionException;

import bitmaps.BitmapLoadListener;
import app.image.ImageRequest;
import app.inject.Injector;
import app.media.GlideImageRequest;
import app.target.CallbackTarget;

public final class GlideImageLoader implements ImageLoader {
    /**
     * This shared holder's requests field is written by the with* methods and read by load,
     * loadUri, cancel and decodeInternal.
     */
    public final com.obbevio.image.glide.GlideImageLoader glideHolder;

    public GlideImageLoader(com.obbevio.image.glide.GlideImageLoader glideImageLoader) {
        this.glideHolder = glideImageLoader;
    }

    @Override
    public ImageRequest loadForType(DisplayMode displayMode, String str) {
        return new GlideImageRequest(this.glideHolder.loadForType(displayMode, str));
    }

    @Override
    public Bitmap decodeBitmap(boolean preferArgb8888, String imageUrl) {
        // Passing -1 for both sizes makes decodeInternal load the original size, fitted with
        // center-inside rather than a crop.
        return decodeInternal(imageUrl, -1, -1, false, preferArgb8888);
    }

    @Override
    public ImageLoader withFragment(Fragment fragment) {
        com.obbevio.image.glide.GlideImageLoader holder = this.glideHolder;
        // Only the first fragment or activity binding takes effect: once boundRequests is set,
        // later calls keep the existing manager, even for a different fragment.
        if (holder.boundRequests == null) {
            RequestManager requestManager = Glide.with(fragment);
            ImageUrlFormatter urlFormatter = holder.urlFormatter;
            Injector injector = holder.injector;
            // Sets both fields, so a later withContext sees requests as non-null and does not
            // replace the bound manager.
            holder.requests = holder.boundRequests = new FormattingRequestManager(urlFormatter, injector, requestManager);
        }
        return this;
    }

    @Override
    public ImageLoader withActivity(FragmentActivity fragmentActivity) {
        com.obbevio.image.glide.GlideImageLoader holder = this.glideHolder;
        if (holder.boundRequests == null) {
            RequestManager requestManager = Glide.with(fragmentActivity);
            ImageUrlFormatter urlFormatter = holder.urlFormatter;
            Injector injector = holder.injector;
            holder.requests = holder.boundRequests = new FormattingRequestManager(urlFormatter, injector, requestManager);
        }
        return this;
    }

    /**
     * Clears the load through whichever manager the holder currently has, so requests must already
     * be set by a with* call.
     */
    @Override
    public void cancel(ImageView imageView) {
        ((RequestManager) this.glideHolder.requests.requestManager).clear(imageView);
    }

    @Override
    public ImageLoader withContext(Context context) {
        com.obbevio.image.glide.GlideImageLoader holder = this.glideHolder;
        // Fills requests only when it is empty, so a context call never overrides a fragment- or
        // activity-bound manager.
        if (holder.requests == null) {
            holder.requests = new RequestManagerWrapper(Glide.with(context), 3);
        }
        return this;
    }

    @Override
    public ImageRequest loadUri(Uri uri) {
        String url;
        if (uri != null) {
            url = uri.toString();
        } else {
            url = null;
        }
        return new GlideImageRequest(this.glideHolder.requests.load(url));
    }

    @Override
    public void loadCenterCrop(String str, ImageView imageView) {
        RequestBuilder request = requestFor(str);
        RequestBuilder centerCropped = request.apply(RequestOptions.centerCropTransform());
        int targetId = ScaleTypeImageViewTarget.ID;
        ScaleTypeTargetBuilder targetBuilder = new ScaleTypeTargetBuilder();
        ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
        targetBuilder.successScaleType = scaleType;
        ImageView.ScaleType defaultImageScaleType = ImageView.ScaleType.CENTER_INSIDE;
        targetBuilder.placeholderScaleType = defaultImageScaleType;
        targetBuilder.errorScaleType = defaultImageScaleType;
        // The loaded image shows with CENTER_CROP, but the placeholder and error drawables show
        // with CENTER_INSIDE, so the default image is never cropped.
        centerCropped.into(new ScaleTypeImageViewTarget(imageView, scaleType, defaultImageScaleType, defaultImageScaleType));
    }

    @Override
    public Bitmap decodeSized(int width, int height, String imageUrl) {
        return decodeInternal(imageUrl, width, height, true, false);
    }

    @Override
    public void loadCallback(String str, BitmapLoadListener callbackOwner) {
        // Hardware bitmaps are disabled for this load, so the callback receives a software bitmap
        // whose pixels can be read.
        requestFor(str).apply(new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)).into(new CallbackTarget(callbackOwner));
    }

    /**
     * Blocks the calling thread until the bitmap is ready, so it must run off the main thread.
     * Returns null when the wait is interrupted or the load fails.
     */
    public final Bitmap decodeInternal(String bitmapUrl, int widthPx, int heightPx, boolean crop, boolean preferArgb8888) {
        try {
            RequestOptions options = (RequestOptions) new RequestOptions().disallowHardwareConfig();
            // ARGB_8888 keeps alpha at 4 bytes per pixel, while RGB_565 uses 2 bytes per pixel and
            // has no alpha.
            if (preferArgb8888) {
                options = (RequestOptions) options.format(DecodeFormat.PREFER_ARGB_8888);
            } else {
                options = (RequestOptions) options.format(DecodeFormat.PREFER_RGB_565);
            }
            // crop is true only when called from decodeSized; decodeBitmap always uses
            // center-inside.
            options = crop ? (RequestOptions) options.centerCrop() : (RequestOptions) options.centerInside();
            RequestBuilder request = this.glideHolder.requests.load(bitmapUrl).apply(options);
            // Non-positive sizes load the original size
            if (widthPx <= 0) {
                widthPx = Integer.MIN_VALUE;
            }
            if (heightPx <= 0) {
                heightPx = Integer.MIN_VALUE;
            }
            // Each size is now positive or Integer.MIN_VALUE, the value of Glide's
            // Target.SIZE_ORIGINAL. For example, decodeSized(0, 300, url) submits (MIN_VALUE,
            // 300): original width and 300 px height.
            FutureTarget target = request.submit(widthPx, heightPx);
            return (Bitmap) target.get();
        } catch (InterruptedException | ExecutionException e) {
            return null;
        }
    }

    /**
     * Serves as the base for loadCenterCrop and loadCallback: a URL formatted for NORMAL, with the
     * default user image as both placeholder and error drawable.
     */
    public final RequestBuilder requestFor(String imageUrl) {
        return this.glideHolder.loadForType(DisplayMode.NORMAL, imageUrl).apply(((RequestOptions) new RequestOptions().placeholder(R.drawable.default_user_image)).error(R.drawable.default_user_image));
    }

    @Override
    public ImageRequest load(String str) {
        // Uses the URL as given, without the display-mode formatting that loadForType applies.
        return new GlideImageRequest(this.glideHolder.requests.load(str));
    }
}
