package io.wondrous.sns.preference;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * One value stored under one key of the shared preferences.
 */
public abstract class BasePreference {

    @NonNull
    protected final SharedPreferences mPreferences;

    @NonNull
    protected final String mKey;

    public BasePreference(@NonNull SharedPreferences preferences, @NonNull String key) {
        mPreferences = preferences;
        mKey = key;
    }

    @NonNull
    public String getKey() {
        return mKey;
    }

    /**
     * True once a value is stored under the key.
     */
    public boolean isSet() {
        return mPreferences.contains(mKey);
    }

    public void delete() {
        commit(mPreferences.edit().remove(mKey));
    }

    /**
     * Writes the edit in the background.
     */
    protected void commit(@NonNull SharedPreferences.Editor editor) {
        editor.apply();
    }
}
