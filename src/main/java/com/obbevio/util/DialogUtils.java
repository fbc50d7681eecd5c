/*
 * Null-tolerant helpers for an Android Dialog. dismissIfShowing calls dismiss only when the dialog
 * exists and is showing, while dismiss checks only for null.
 */
package com.obbevio.util;

import android.app.Dialog;

import androidx.annotation.Nullable;

public final class DialogUtils {

    public static boolean isShowing(@Nullable Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void dismissIfShowing(@Nullable Dialog dialog) {
        if (isShowing(dialog)) {
            dialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog unless it is null.
     */
    public static void dismiss(@Nullable Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
