package com.obbevio.util.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for image files and for the drawables shown in views.
 */
public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * A new, empty jpeg file in the app's pictures folder, named from the prefix and the time.
     */
    public static File createImageFile(String prefix, Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(prefix + "_" + timeStamp + "_", ".jpg", storageDir);
    }

    public static void setViewBackground(View view, @Nullable Drawable background) {
        view.setBackground(background);
    }

    /**
     * Sets the drawables around the text from resource ids; 0 leaves that side empty.
     */
    public static void setCompoundDrawablesWithIds(TextView textView, @DrawableRes int left, @DrawableRes int top,
                                                   @DrawableRes int right, @DrawableRes int bottom) {
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public static void setCompoundDrawables(TextView textView, @DrawableRes int left, @DrawableRes int top,
                                            @DrawableRes int right, @DrawableRes int bottom) {
        setCompoundDrawablesWithIds(textView, left, top, right, bottom);
    }

    /**
     * The drawable sized to a square of the given dimension.
     */
    @Nullable
    public static Drawable getScaledDrawable(Context context, @DrawableRes int drawableRes, @DimenRes int sizeRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            int size = context.getResources().getDimensionPixelSize(sizeRes);
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    /**
     * Whether the free heap holds the image at uri decoded at full size (4 bytes a pixel), and,
     * when withCopy is set, a second bitmap of the same size to work on. An image whose size can't
     * be read counts as fitting.
     */
    public static boolean hasEnoughMemoryForImage(Context context, Uri uri, boolean withCopy) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return true;
            }
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return true;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return true;
        }
        long needed = (long) options.outWidth * options.outHeight * 4L * (withCopy ? 2 : 1);
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return needed < free;
    }
}
