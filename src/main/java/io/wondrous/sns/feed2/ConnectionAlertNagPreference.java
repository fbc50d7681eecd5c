/*
 * A LongPreference bound to the "data_nag_for_live" key of whichever SharedPreferences it is
 * given.
 */
package io.wondrous.sns.feed2;

import android.content.SharedPreferences;

import io.wondrous.sns.preference.LongPreference;

public class ConnectionAlertNagPreference extends LongPreference {

    public ConnectionAlertNagPreference(SharedPreferences preferences) {
        super(preferences, "data_nag_for_live");
    }
}
