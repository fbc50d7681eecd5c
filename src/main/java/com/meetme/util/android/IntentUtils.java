package com.meetme.util.android;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Intents that open a uri.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * An intent that views the given uri in the app that handles it.
     */
    @NonNull
    public static Intent viewIntent(@NonNull Uri uri) {
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * An intent that opens the given uri; the same as {@link #viewIntent(Uri)}.
     */
    @NonNull
    public static Intent forUri(@NonNull Uri uri) {
        return viewIntent(uri);
    }
}
