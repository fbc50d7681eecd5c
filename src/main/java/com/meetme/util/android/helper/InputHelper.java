package com.meetme.util.android.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

/**
 * Helper for Android keyboard interactions
 */
public abstract class InputHelper {

    /**
     * Retained only in source and lists no allowed values, so it documents the flag and checks
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {}

    /**
     * Cached from the first view's context and reused by every later call in the process.
     */
    public static InputMethodManager inputMethodManager;

    /**
     * Attempts to hide the keyboard if up and bound to {@linkplain Activity#getCurrentFocus()}
     *
     * @param activity Activity context
     * @return {@code True} if the keyboard was hidden
     */
    public static boolean hideKeyboard(Activity activity) {
        if (null != activity) {
            return hideKeyboard(activity.getCurrentFocus());
        }

        return false;
    }

    /**
     * Attempt to hide the keyboard if up and bound to the specified {@linkplain View}
     *
     * @param view View to attempt to hide keyboard from
     *
     * @return {@code True} if the keyboard was hidden
     */
    public static boolean hideKeyboard(View view) {
        if (null == view) {
            return false;
        }

        // HIDE_NOT_ALWAYS is used only when the device reports no hardware keys; otherwise the
        // flags are 0.
        int flags = view.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS ? InputMethodManager.HIDE_NOT_ALWAYS : 0;

        // Created lazily, so the first call needs a view whose context provides the service.
        if (null == inputMethodManager) {
            inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), flags);
    }

    /**
     * Attempts to show the software keyboard if attached.
     *
     * @param view View to attach the keyboard to
     *
     * @return {@code True} if the keyboard was shown.
     */
    public static boolean showKeyboard(View view) {
        boolean shown = false;

        if (null != view) {
            Context context = view.getContext();

            if (null == inputMethodManager) {
                inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            InputMethodManager imm = inputMethodManager;
            if (null == imm) {
                inputMethodManager = imm;
            }

            Configuration configuration = view.getResources().getConfiguration();
            // Nothing is shown while a hardware keyboard is exposed, and the method returns false.
            if (configuration.hardKeyboardHidden != Configuration.HARDKEYBOARDHIDDEN_NO) {
                @ShowType
                int type = InputMethodManager.SHOW_IMPLICIT;
                // When a hardware keyboard is present but hidden, SHOW_FORCED replaces
                // SHOW_IMPLICIT.
                if (configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                        && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
                    type = InputMethodManager.SHOW_FORCED;
                }

                // Any reflection failure, such as a missing method or an access error, falls back
                // to the public showSoftInput.
                try {
                    // Prefer the hidden showSoftInputUnchecked method, falling back to showSoftInput.
                    Method method = imm.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
                    method.setAccessible(true);

                    Boolean result = (Boolean) method.invoke(imm, type, null);

                    // A null result counts as not shown.
                    shown = null != result ? result : false;
                } catch (Exception e) {
                    shown = imm.showSoftInput(view, type);
                }
            }
        }

        return shown;
    }
}
