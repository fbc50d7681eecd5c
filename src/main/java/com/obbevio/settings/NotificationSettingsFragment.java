package com.obbevio.settings;

import android.app.Activity;

import com.obbevio.R;
import com.obbevio.di.helper.FragmentUserComponentHelper;

/**
 * The notification settings screen, with the next date settings of the current user.
 */
public class NotificationSettingsFragment extends BaseSettingsFragment {

    public NextDateSettingsViewModel nextDateSettingsViewModel;

    @Override
    public void onAttach(final Activity activity) {
        // The component that injects this screen is the fragment user component, not the settings
        // one of the base class.
        new FragmentUserComponentHelper(this).fragmentUserLocalComponent().inject(this);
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
