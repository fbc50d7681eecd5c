/*
 * Abstract holder of one Activity; get may return null.
 */
package com.obbevio.activity;

import android.app.Activity;

import androidx.annotation.Nullable;

public interface ActivityReference {

    @Nullable
    Activity get();

    void set(Activity activity);
}
