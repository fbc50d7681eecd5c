/*
 * Helpers for custom TextView-based views: reading styled attributes for line height, tint colors
 * and per-side text colors, hit-testing a touch against a drawable on the right, and applying
 * per-side tints. TypedArrays are recycled after the values are read.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obbevio.R;

public final class CustomViewUtils {

    /**
     * Only adds spacing: a target of 24 px over a natural 19 px adds 5 px with multiplier 1.0,
     * while a target of zero or one no larger than the natural height leaves spacing unchanged.
     */
    public static void applyLineSpacing(TextView textView, int lineHeight) {
        if (lineHeight > 0) {
            if (lineHeight > textView.getLineHeight()) {
                textView.setLineSpacing(lineHeight - textView.getLineHeight(), 1.0f);
            }
        }
    }

    public static void applyCustomFont(TextView textView, AttributeSet attributeSet, int defStyle) {
        int lineHeight = 0;
        Context context = textView.getContext();
        // Without attributes lineHeight stays 0, so applyLineSpacing changes nothing.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                attributeSet, R.styleable.CustomFont, defStyle, 0
            );
            lineHeight = typedArray.getDimensionPixelSize(
                R.styleable.CustomFont_fontLineHeight, 0
            );
            typedArray.recycle();
        }
        applyLineSpacing(textView, lineHeight);
    }

    public static boolean hasTaggedViewAttrs(Context context, AttributeSet attrs, int defStyle) {
        return AttrsUtils.getBooleanAttr(context, attrs, defStyle, R.styleable.TaggedView, 0);
    }

    @Nullable
    public static ColorStateList getTintColorList(Context context, AttributeSet attrs, int defStyle) {
        // The platform tint wins; the app's tintColor is read only when the platform one has no
        // value, and the result is null if neither is set.
        ColorStateList list = getAttrColorList(context, attrs, android.R.attr.tint, defStyle);
        if (list == null) {
            list = getAttrColorList(context, attrs, R.attr.tintColor, defStyle);
        }
        return list;
    }

    @Nullable
    public static ColorStateList getAttrColorList(
        Context context,
        AttributeSet attrs,
        int colorAttr,
        int defStyleAttr
    ) {
        // A NumberFormatException while reading the attribute is swallowed and the method returns
        // null.
        try {
            int[] colorAttrs = {colorAttr};
            TypedArray typedArray = context.obtainStyledAttributes(
                attrs, colorAttrs, defStyleAttr, 0);
            if (typedArray.hasValue(0)) {
                ColorStateList result = typedArray.getColorStateList(0);
                typedArray.recycle();
                return result;
            }
            typedArray.recycle();
        } catch (NumberFormatException nfe) {
            // Ignore
        }
        return null;
    }

    public static void readFontColors(
        Context context,
        AttributeSet attrs,
        int defStyle,
        ColorStateList[] outColors
    ) {
        // outColors needs at least four slots, filled left, top, right, bottom; unset attributes
        // give null, and with no attrs the array is left untouched.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CustomFontView, defStyle, 0
            );
            outColors[0] = typedArray.getColorStateList(R.styleable.CustomFontView_textColorLeft);
            outColors[1] = typedArray.getColorStateList(R.styleable.CustomFontView_textColorTop);
            outColors[2] = typedArray.getColorStateList(R.styleable.CustomFontView_textColorRight);
            outColors[3] = typedArray.getColorStateList(R.styleable.CustomFontView_textColorBottom);
            typedArray.recycle();
        }
    }


    public static boolean isTouchOnDrawable(TextView view, MotionEvent event, Drawable drawable) {
        if (drawable == null) {
            return false;
        }
        // X is measured from the right edge, so bounds are shifted by right padding and centred
        // vertically. E.g. width 300, touch at 280 gives 20; bounds 24x24, padding 8 and height 48
        // give x 8..32, y 12..36, a hit.
        int touchX = view.getWidth() - (int) event.getX();
        int touchY = (int) event.getY();
        Rect bounds = drawable.copyBounds();
        bounds.offset(view.getPaddingRight(), (view.getHeight() - bounds.height()) / 2);
        return bounds.contains(touchX, touchY);
    }

    public static void applyTints(
        int[] drawableState,
        Drawable[] drawables,
        ColorStateList[] colors
    ) {
        // Nothing is tinted if any array is null; otherwise each array needs four entries, in the
        // same side order readFontColors uses.
        if (drawableState != null && drawables != null && colors != null) {
            for (int i = 0; i < 4; ++i) {
                TintUtils.setTintFromStateList(drawables[i], colors[i], drawableState);
            }
        }
    }
}
