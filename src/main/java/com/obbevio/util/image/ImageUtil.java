package com.obbevio.util.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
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
}
