/*
 * The CCPA settings screen, built on BaseSettingsFragment, which supplies its title resource and
 * the name it reports to analytics.
 */
package com.obbevio.settings;

import android.app.Activity;

import com.obbevio.R;

/**
 * The California privacy (CCPA) settings screen.
 */
public class CcpaSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onAttach(final Activity activity) {
        // Injection runs before super.onAttach, so injected fields are set before the base class's
        // attach logic runs.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_ccpa_title;
    }

    @Override
    public String getAnalyticsName() {
        // The analytics name is an activity name, not this fragment's class name.
        return "CcpaSettingsActivity";
    }
}
