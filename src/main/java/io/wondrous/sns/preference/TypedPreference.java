package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * A preference whose value is an object that the subclass reads and writes, possibly under more
 * than one key.
 */
public abstract class TypedPreference<T> extends BasePreference {

    public TypedPreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        super(preferences, key);
    }

    public abstract T get();

    public abstract void set(T value);
}
