/*
 * Builds MaterialDialog instances whose medium font is the app's semibold typeface and whose
 * regular font is the app's regular typeface, both loaded when the builder is created.
 */
package com.obbevio.view;

import android.content.Context;
import android.graphics.Typeface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbevio.util.FontType;
import com.obbevio.util.TypefaceUtil;

public class TaggedDialogBuilder extends MaterialDialog.Builder {
    public TaggedDialogBuilder(Context context) {
        super(context);
        Typeface semibold = TypefaceUtil.loadTypeface(context, FontType.SEMIBOLD);
        Typeface light = TypefaceUtil.loadTypeface(context, FontType.REGULAR);
        mediumFont = semibold;
        regularFont = light;
    }
}
