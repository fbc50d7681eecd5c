/*
 * Opens Android SharedPreferences files in private mode and wraps them. There is one file for
 * global values, and one file per user, named by appending the user id to a prefix. Each call
 * opens the file again and returns a new wrapper.
 */
package com.obbevio.preferences;

import android.content.Context;

/**
 * Opens the global preferences and the preferences of each user, one file per user id.
 */
public class SharedPreferencesFactory {
    private static final String GLOBAL_PREFERENCES = "global_preferences";
    private static final String USER_PREFERENCES = "user_preferences_";

    private final Context mContext;

    public SharedPreferencesFactory(Context context) {
        // Keeping the application context, where there is one, keeps the factory from holding a
        // shorter-lived context such as an activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public GlobalPreferences getGlobalSharedPreferences() {
        return new GlobalPreferences(mContext.getSharedPreferences(GLOBAL_PREFERENCES, Context.MODE_PRIVATE));
    }

    public UserPreferences getUserSharedPreferences(String userId) {
        // For user id "42" this opens the file "user_preferences_42".
        return new UserPreferences(mContext.getSharedPreferences(USER_PREFERENCES + userId, Context.MODE_PRIVATE));
    }
}
