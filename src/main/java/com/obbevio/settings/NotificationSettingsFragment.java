package com.obbevio.settings;

import android.app.Activity;

import com.obbevio.R;

/**
 * The notification settings screen, with the next date settings of the current user.
 */
public class NotificationSettingsFragment extends BaseSettingsFragment {

    public NextDateSettingsViewModel nextDateSettingsViewModel;

    @Override
    public void onAttach(final Activity activity) {
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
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
