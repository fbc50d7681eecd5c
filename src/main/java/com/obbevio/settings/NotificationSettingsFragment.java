package com.obbevio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.Toast;

import com.obbevio.R;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.fcm.NotificationMeta;

/**
 * The notification settings screen, with the next date settings of the current user: one checkbox
 * for each notification type's preference key (R.xml.notifications). A change is sent to the
 * server through the settings service, which stores the answered value; the checkbox follows the
 * stored value.
 */
public class NotificationSettingsFragment extends BaseSettingsFragment {

    public NextDateSettingsViewModel nextDateSettingsViewModel;

    @Override
    public void onAttach(final Activity activity) {
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        addPreferencesFromResource(R.xml.notifications);
        for (NotificationMeta meta : NotificationMeta.values()) {
            Preference preference = findPreference(meta.mPreferenceKey);
            if (preference instanceof CheckBoxPreference) {
                ((CheckBoxPreference) preference).setChecked(mUserPreferences.getBoolean(meta.mPreferenceKey, true));
                preference.setOnPreferenceChangeListener(this);
            }
        }
        // The privacy settings carry the notification flags; the service stores them.
        mSettingsService.getPrivacySettings(getPrimaryUserId(), null);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        mSettingsService.setNotificationSettings(getPrimaryUserId(), preference.getKey(), (boolean) newValue,
                new Callback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean applied) {
                        if (!applied) {
                            onError(0);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                    }
                });
        // The checkbox changes when the stored value does.
        return false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Preference preference = findPreference(key);
        if (preference instanceof CheckBoxPreference) {
            ((CheckBoxPreference) preference).setChecked(mUserPreferences.getBoolean(key, true));
        }
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_notifications_title;
    }

    @Override
    public String getAnalyticsName() {
        return "NotificationSettingsActivity";
    }
}
