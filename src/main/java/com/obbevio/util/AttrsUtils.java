/*
 * Reads one boolean from a styled attribute set and recycles the TypedArray before returning.
 */
package com.obbevio.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * This class removes some boilerplate disposal of TypedArray's
 */
public class AttrsUtils {
    public static boolean getBooleanAttr(Context context, AttributeSet attrs, int defStyle, int[] set, int index) {
        boolean retVal = false;
        if (attrs != null) {
            // Null attrs give false without reading anything; defStyle is passed as the default
            // style resource, with no default style attribute.
            TypedArray t = context.obtainStyledAttributes(attrs, set, 0, defStyle);
            retVal = t.getBoolean(index, false);
            t.recycle();
        }

        return retVal;
    }
}
