/*
 * Maps stable integer codes to font resources, each with a fallback family name. MAPPING is filled
 * in the static block, which runs after every constant exists, so MAPPING.get(code) finds each of
 * the four codes and returns null for any other code.
 */
package com.obbevio.util;

import android.util.SparseArray;

import androidx.annotation.FontRes;

import com.obbevio.R;

@Deprecated
public enum FontType {
    REGULAR(0, R.font.font_proxima_nova_normal, "sans-serif"),
    LIGHT(1, R.font.font_proxima_nova_light, "sans-serif"),
    SEMIBOLD(2, R.font.font_proxima_nova_semi_bold, "sans-serif"),
    BOLD(3, R.font.font_proxima_nova_bold, "sans-serif");

    public static final SparseArray<FontType> MAPPING = new SparseArray<>(4);

    static {
        for (FontType fontType : values()) {
            MAPPING.put(fontType.mCode, fontType);
        }
    }

    public final int mCode;
    @FontRes
    public final int mFont;
    public final String mFamily;

    FontType(int code, @FontRes int font, String family) {
        mCode = code;
        mFont = font;
        mFamily = family;
    }
}
