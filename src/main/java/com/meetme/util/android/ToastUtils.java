/*
 * Shows Android toasts from either a string resource id or a text. Three show overloads call
 * Toast.makeText and display the result at once. Every other method is an alias that passes its
 * arguments straight to one of them, differing only in name and argument order.
 */
package com.meetme.util.android;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows short toasts from a string resource or a text.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * The resource id comes before the context here, the reverse of the other resource overload.
     * showToast, showResource and showResToast with this argument order all land here.
     */
    public static void show(@StringRes int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * showToast, showText, showToastText and showMessage forward here with the same argument
     * order.
     */
    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the resource's text for {@code duration} ({@link Toast#LENGTH_SHORT} or {@link Toast#LENGTH_LONG}). */
    public static void show(Context context, @StringRes int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast(@StringRes int resId, Context context) {
        show(resId, context);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, @StringRes int resId, int duration) {
        show(context, resId, duration);
    }

    public static void showResource(@StringRes int resId, Context context) {
        show(resId, context);
    }

    public static void showResToast(@StringRes int resId, Context context) {
        show(resId, context);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToastWithLength(Context context, @StringRes int resId, int duration) {
        show(context, resId, duration);
    }
}
