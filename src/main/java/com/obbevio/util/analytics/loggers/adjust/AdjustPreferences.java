package com.obbevio.util.analytics.loggers.adjust;

import android.content.SharedPreferences;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * What the Adjust logger remembers between runs: the days the app and live were last used, the
 * first login, the last diamonds balance and a signup whose gender was not known yet.
 */
public class AdjustPreferences {

    private static final String KEY_LAST_USED_DAY = "last_used_day";
    private static final String KEY_LAST_LIVE_USED_DAY = "last_live_used_day";
    private static final String KEY_FIRST_LOGIN_DAY = "first_login_day";
    private static final String KEY_BALANCE = "balance";
    private static final String KEY_SIGNED_UP_GENDER_UNKNOWN = "signed_up_gender_unknown";

    private final SharedPreferences mPrefs;

    public AdjustPreferences(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** The local calendar day, counted from the epoch. */
    private static long today() {
        long now = System.currentTimeMillis();
        return TimeUnit.MILLISECONDS.toDays(now + TimeZone.getDefault().getOffset(now));
    }

    public boolean isNeverUsed() {
        return !mPrefs.contains(KEY_LAST_USED_DAY);
    }

    public boolean isFirstTimeUsedToday() {
        return mPrefs.getLong(KEY_LAST_USED_DAY, -1) != today();
    }

    public void setUsedToday() {
        mPrefs.edit().putLong(KEY_LAST_USED_DAY, today()).apply();
    }

    public boolean isFirstTimeLiveUsedToday() {
        return mPrefs.getLong(KEY_LAST_LIVE_USED_DAY, -1) != today();
    }

    public void setLiveUsedToday() {
        mPrefs.edit().putLong(KEY_LAST_LIVE_USED_DAY, today()).apply();
    }

    public void setTimeFirstLogin() {
        mPrefs.edit().putLong(KEY_FIRST_LOGIN_DAY, today()).apply();
    }

    /** True when today is the x-th day after the first login. */
    public boolean isDayXLogin(int x) {
        return mPrefs.contains(KEY_FIRST_LOGIN_DAY) && today() - mPrefs.getLong(KEY_FIRST_LOGIN_DAY, 0) == x;
    }

    /** The last stored diamonds balance, -1 when none was stored. */
    public long getBalance() {
        return mPrefs.getLong(KEY_BALANCE, -1);
    }

    public void setBalance(long balance) {
        mPrefs.edit().putLong(KEY_BALANCE, balance).apply();
    }

    public boolean justRegisteredWithNoGender() {
        return mPrefs.getBoolean(KEY_SIGNED_UP_GENDER_UNKNOWN, false);
    }

    public void markAsSignedUpWithGenderUnknown() {
        mPrefs.edit().putBoolean(KEY_SIGNED_UP_GENDER_UNKNOWN, true).apply();
    }

    public void removeSignedUpWithGenderUnknownMark() {
        mPrefs.edit().remove(KEY_SIGNED_UP_GENDER_UNKNOWN).apply();
    }
}
