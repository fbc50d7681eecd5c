package com.meetme.util.android;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class UrlOpener {

    private UrlOpener() {
    }

    /** Opens the page in the browser; without an activity (a detached fragment's) nothing opens. */
    public static void open(@Nullable Activity activity, @NonNull Uri uri) {
        if (activity != null) {
            ActivityUtils.openCustomTab(activity, uri);
        }
    }
}
