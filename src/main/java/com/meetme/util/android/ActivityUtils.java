package com.meetme.util.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Opens the page in the browser. */
    public static void openCustomTab(@NonNull Context context, @NonNull Uri uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
