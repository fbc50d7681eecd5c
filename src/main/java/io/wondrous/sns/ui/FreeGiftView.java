package io.wondrous.sns.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The viewer's free gift button: the image of the gift on offer, which sends it when tapped.
 */
public class FreeGiftView extends FrameLayout {

    /** The gift's image. */
    public final ImageView giftImage;

    /** The same image view as {@link #giftImage}. */
    public final ImageView giftImageView;

    public FreeGiftView(@NonNull Context context) {
        this(context, null);
    }

    public FreeGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        giftImage = new ImageView(context);
        giftImageView = giftImage;
        addView(giftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Clears the image shown for an earlier gift. */
    public void reset() {
        giftImage.setImageDrawable(null);
    }

    public void setGiftImage(@Nullable Bitmap bitmap) {
        giftImage.setImageBitmap(bitmap);
    }

    /** Sets the image once it has loaded. */
    public static void onBitmapLoaded(@NonNull FreeGiftView view, @Nullable Bitmap bitmap) {
        view.setGiftImage(bitmap);
    }
}
