/*
 * Frame whose background is a LayerDrawable holding a top overlay drawable and a bottom overlay
 * drawable. setOverlayBounds copies one bounds rect into both drawables, recomputes each
 * drawable's height from it, and invalidates both so the background redraws. The top overlay grows
 * by the rect's top inset.
 */
package com.obbevio.live.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbevio.live.widget.drawable.StreamBottomOverlayDrawable;
import com.obbevio.live.widget.drawable.StreamTopOverlayDrawable;

public class StreamPlayerOverlayView extends FrameLayout {

    public final StreamTopOverlayDrawable topOverlay;
    public final StreamBottomOverlayDrawable bottomOverlay;

    public StreamPlayerOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public StreamPlayerOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StreamPlayerOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topOverlay = new StreamTopOverlayDrawable(context);
        bottomOverlay = new StreamBottomOverlayDrawable(context);
        setBackground(
                new LayerDrawable(new Drawable[] {
                        topOverlay,
                        bottomOverlay
                }));
    }

    public void setOverlayBounds(Rect bounds) {
        StreamTopOverlayDrawable top = topOverlay;
        top.bounds.set(bounds);
        int overlayHeight = top.overlayHeight;
        int topInset = top.bounds.top;
        // The total height is overlayHeight plus the top inset. For example, overlayHeight 200 and
        // top 50 give 250, and insetFraction becomes 50/250 = 0.2. If both are 0, the float
        // division is 0/0 and insetFraction is NaN.
        int height = overlayHeight + topInset;
        top.totalHeight = height;
        // Fraction of the overlay covered by the top inset.
        top.insetFraction = (float) topInset / height;
        // The drawable reports the new total as its intrinsic height, so it matches the height
        // stored in totalHeight.
        top.setIntrinsicHeight(height);
        top.invalidateSelf();

        StreamBottomOverlayDrawable bottom = bottomOverlay;
        bottom.bounds.set(bounds);
        // updateHeight runs after the bounds are copied. The height field it leaves is what
        // becomes the bottom drawable's intrinsic height.
        bottom.updateHeight();
        bottom.setIntrinsicHeight(bottom.height);
        bottom.invalidateSelf();
    }
}
