package com.obbevio.model.alerts;

import android.content.SharedPreferences;

/**
 * An alert count kept in the user's preferences. A rise of the count triggers the alert; it stays
 * triggered until the count falls back to zero.
 */
public abstract class CountAlert {
    private final SharedPreferences mPreferences;
    private final String mCountKey;
    private final String mTriggerKey;

    protected CountAlert(SharedPreferences preferences, String name) {
        mPreferences = preferences;
        mCountKey = name + "_count";
        mTriggerKey = name + "_trigger";
    }

    public boolean isTrigger() {
        return mPreferences.getBoolean(mTriggerKey, false);
    }

    public void update(int count) {
        int lastCount = mPreferences.getInt(mCountKey, 0);
        SharedPreferences.Editor editor = mPreferences.edit().putInt(mCountKey, count);
        if (count > lastCount) {
            editor.putBoolean(mTriggerKey, true);
        } else if (count == 0) {
            editor.putBoolean(mTriggerKey, false);
        }
        editor.apply();
    }
}
