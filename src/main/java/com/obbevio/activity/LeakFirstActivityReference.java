/*
 * An ActivityReference that keeps the first non-null Activity passed to set and ignores later
 * calls, so get keeps returning it.
 */
package com.obbevio.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

public class LeakFirstActivityReference implements ActivityReference {

    public @Nullable
    Activity activity;

    @Override
    public @Nullable
    Activity get() {
        return activity;
    }

    @Override
    public void set(Activity activity) {
        if (this.activity == null) {
            this.activity = activity;
        }
    }
}
