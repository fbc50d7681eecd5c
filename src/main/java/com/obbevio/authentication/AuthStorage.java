/*
 * Stores the signed-in session as three strings in one private preferences file.
 * AuthenticationManager reads them through the getters. save writes all three in a single edit,
 * and clear empties the whole file.
 */
package com.obbevio.authentication;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Keeps the signed-in user's id, name and auto-login password in the app's private preferences.
 */
public class AuthStorage {
    private static final String PREFS_NAME = "auth_storage";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";

    private final SharedPreferences mPreferences;

    public AuthStorage(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Nullable
    public String getUserId() {
        return mPreferences.getString(KEY_USER_ID, null);
    }

    @Nullable
    public String getUsername() {
        return mPreferences.getString(KEY_USERNAME, null);
    }

    @Nullable
    public String getPassword() {
        return mPreferences.getString(KEY_PASSWORD, null);
    }

    /**
     * Keeps the session of a user who just signed in.
     */
    public void save(String userId, @Nullable String username, @Nullable String password) {
        // One editor writes all three keys together, so readers never see values from two sessions
        // mixed. A null value removes its key, and the matching getter then answers null. apply
        // updates memory at once and writes to disk in the background, without reporting failure.
        mPreferences.edit()
                .putString(KEY_USER_ID, userId)
                .putString(KEY_USERNAME, username)
                .putString(KEY_PASSWORD, password)
                .apply();
    }

    public void clear() {
        // clear removes every key in this preferences file, not only the three above.
        mPreferences.edit().clear().apply();
    }
}
