package com.meetme.util.android;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class Toaster {

    /**
     * Displays a {@link android.widget.Toast#LENGTH_LONG} for the given string resource
     */
    public static void show(Context c, @StringRes int res) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(c, res, Toast.LENGTH_LONG).show();
    }

    /**
     * Displays a toast with the given duration for the given string resource
     */
    public static void showWithDuration(Context c, @StringRes int res, int dur) {
        // dur is passed straight to Toast, normally LENGTH_SHORT or LENGTH_LONG.
        Toast.makeText(c, res, dur).show();
    }

    /**
     * Displays a {@link android.widget.Toast#LENGTH_LONG} for the given string
     */
    public static void showText(Context c, CharSequence text) {
        Toast.makeText(c, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Displays a {@link android.widget.Toast#LENGTH_SHORT} for the given string resource
     */
    public static void toast(Context c, @StringRes int res) {
        showWithDuration(c, res, Toast.LENGTH_SHORT);
    }

    /**
     * Displays a {@link android.widget.Toast#LENGTH_SHORT} for the given string
     */
    public static void toast(Context c, CharSequence text) {
        Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
    }
}
