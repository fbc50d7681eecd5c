/*
 * Loads fonts by FontType from resources and applies them to Paint objects, text spans, menu
 * titles and whole view trees. loadTypeface fills a static cache on first use. applyFont sets the
 * typeface on a Paint and fakes italic by skewing. The view and menu helpers route through those
 * two, and readFontType turns a view's CustomFont attribute into a FontType.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obbevio.R;
import com.obbevio.text.CustomTypefaceSpan;

import support.text.builder.util.TextBuilderHelper;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class TypefaceUtil {
    /**
     * Keyed by FontType. A null result from getFont is cached too, so that type is not looked up
     * again.
     */
    public static Map<FontType, Typeface> fontCache = new HashMap<>();

    public static void applyFont(Context context, Paint paint, FontType type) {
        Typeface typeface = loadTypeface(context, type);
        if (typeface == null) {
            return;
        }

        // slant the text when italic is wanted but the font is not italic
        int styleFromTypeface = typeface.getStyle();
        Typeface originalTypeface = paint.getTypeface();
        int tfStyle = originalTypeface != null ? originalTypeface.getStyle() : 0;
        // style bits wanted but missing from the font
        int need = tfStyle & ~styleFromTypeface;

        // Example: the paint's old typeface is bold italic (3) and the new font is plain (0), so
        // need = 3 & ~0 = 3; its italic bit is set, and the text is skewed by -0.25. An italic
        // font clears that bit, and no skew is applied.
        if ((need & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
        // Adds SUBPIXEL_TEXT_FLAG while keeping the paint's other flags.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    public static CharSequence applyFontToText(Context context, CharSequence text, FontType font) {
        return TaggedTextUtil.applySpans(text, new CustomTypefaceSpan(context, font));
    }

    public static FontType readFontType(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomFont, defStyleAttr, 0);
        // Reads index 2 of the CustomFont styleable as an int code, defaulting to REGULAR's code.
        // The TypedArray is recycled as soon as it has been read.
        int code = a.getInt(2, FontType.REGULAR.mCode);
        a.recycle();

        // A code with no MAPPING entry falls back to REGULAR, so the result is never null.
        FontType fontType = FontType.MAPPING.get(code);
        if (fontType == null) {
            fontType = FontType.REGULAR;
        }

        return fontType;
    }

    public static Typeface loadTypeface(Context context, FontType fontType) {
        Typeface tf = null;
        try {
            if(fontCache.containsKey(fontType)) {
                tf = fontCache.get(fontType);
            } else {
                tf = ResourcesCompat.getFont(context, fontType.mFont);
                fontCache.put(fontType, tf);
            }
        } catch (Exception e) {
            // On an exception, such as a missing font resource, the error is logged, nothing is
            // cached and null is returned, so the next call tries again.
            Log.e("TypefaceUtil",
                    TextBuilderHelper.builderOf("error retrieving font: ")
                    .append(fontType.mFont)
                    .append(" with exception: ")
                    .append(e.getMessage())
                    .toString());
        }
        return tf;
    }

    public static void applyFontFromAttributes(TextView textView, AttributeSet attrs, int defStyleAttr) {
        // Edit mode is the layout preview, where the font is left alone.
        if (textView.isInEditMode()) {
            return;
        }
        FontType type = readFontType(textView.getContext(), attrs, defStyleAttr);

        // upgrade regular fonts to bold when android bold style has been applied.
        if (type == FontType.REGULAR) {
            Typeface typeface = textView.getTypeface();
            if (typeface != null && typeface.isBold()) {
                type = FontType.BOLD;
            }
        }
        applyFont(textView.getContext(), textView.getPaint(), type);
    }

    public static void applyFontToMenu(Context context, Menu menu, FontType fontType) {
        int menuSize = menu.size();

        for (int i = 0; i < menuSize; i++) {
            MenuItem item = menu.getItem(i);

            // The condensed title is read before setTitle and put back afterwards, so it keeps its
            // value.
            CharSequence conTitleFromMenuItem = item.getTitleCondensed();
            item.setTitle(applyFontToText(context, item.getTitle(), fontType));
            item.setTitleCondensed(conTitleFromMenuItem);
        }
    }

    public static void applyFontToViewGroup(ViewGroup viewGroup, FontType fontType) {
        // Walks the tree depth-first. TextViews, including subclasses such as Button and EditText,
        // get the font, nested groups are recursed into, and other views are skipped.
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                applyFontToView((TextView) child, fontType);
            } else if (child instanceof ViewGroup) {
                applyFontToViewGroup((ViewGroup) child, fontType);
            }
        }
    }

    public static void applyFontToView(TextView textView, FontType fontType) {
        applyFont(textView.getContext(), textView.getPaint(), fontType);
    }
}
