package com.meetme.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meetme.util.android.Contexts;

/**
 * Finds the Activity behind a context that may be wrapped.
 */
public final class ContextWrapperUtils {

    private ContextWrapperUtils() {
    }

    /**
     * Walks the ContextWrapper chain down to the first Activity; null when there is none.
     */
    @Nullable
    public static Activity getActivity(@Nullable Context context) {
        return Contexts.getActivity(context);
    }

    /**
     * The innermost Activity that the given activity wraps, or the activity itself when it wraps
     * none.
     */
    @NonNull
    public static Activity getBaseActivity(@NonNull Activity activity) {
        Activity base = activity;
        Context context = activity.getBaseContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                base = (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return base;
    }
}
