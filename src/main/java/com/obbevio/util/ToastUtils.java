/*
 * Shows short toasts from a string or a string resource; most methods are aliases that end in
 * showToastText. The two app-context methods read the static appContext. createIconToast builds a
 * toast with an icon at its start but does not show it.
 */
package com.obbevio.util;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.obbevio.R;

public final class ToastUtils {

    private ToastUtils() { }

    public static void showToastFromContext(@StringRes int resId, Context context) {
        showToastText(context, context.getString(resId));
    }

    /**
     * Shows the text through the application, which assigns appContext at its start.
     */
    public static void showToastFromAppContext(@StringRes int resId) {
        // appContext must be set before this runs; while it is null, getString throws
        // NullPointerException.
        showToastText(appContext, appContext.getString(resId));
    }

    public static void showToastText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        showToastText(context, text);
    }

    public static void showToast(Context context, @StringRes int resId) {
        showToastFromContext(resId, context);
    }

    public static void showToastFromResource(Context context, @StringRes int resId) {
        showToastFromContext(resId, context);
    }

    public static void showErrorToast(Context context, CharSequence text) {
        showToastText(context, text);
    }

    public static void showToastMessage(Context context, CharSequence text) {
        showToastText(context, text);
    }

    /**
     * Shows the text through the application (appContext), as showToastFromAppContext.
     */
    public static void showToastLongFromAppResource(@StringRes int resId) {
        // Unlike the other methods, this one shows a long toast.
        Toast.makeText(appContext, appContext.getString(resId), Toast.LENGTH_LONG).show();
    }

    public static Application appContext;

    public static Toast createIconToast(Context context, int textId, int drawableId) {
        String text = context.getString(textId);
        Toast toast = new Toast(context);

        // The layout's root must be a TextView, or the cast fails; inflating without a parent
        // applies no parent layout params.
        TextView view = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.toast, null);
        view.setText(text);
        // drawableId goes to the start side, which is the left in left-to-right layouts; the 0s
        // leave the other sides without a drawable.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);

        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        // The caller must call show().
        return toast;
    }
}
