package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A preference of a plain value type.
 */
public abstract class GenericPreference extends BasePreference {

    public GenericPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key);
    }
}
