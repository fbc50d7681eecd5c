/*
 * Email settings screen for the four keys in PREFERENCE_KEYS, built on the shared email base with
 * its own XML, title and analytics name.
 */
package com.obbevio.settings;

import android.app.Activity;

import com.obbevio.R;

import java.util.Arrays;
import java.util.List;

public class MeetmePetsEmailSettingsFragment extends BaseSettingsFragment.BaseEmailSettingsFragment {

    /**
     * A key is shown only if R.xml.emails_meetme_pets has a checkbox with that key; others are
     * skipped.
     */
    public static final String[] PREFERENCE_KEYS = {
            "pref_key_emails_meet_me_interest",
            "pref_key_emails_meet_me_match",
            "pref_key_emails_meet_me_suggestions",
            "pref_key_emails_any_pets_action"
    };

    @Override
    public List<String> getPreferenceKeys() {
        return Arrays.asList(PREFERENCE_KEYS);
    }

    /**
     * Injects before super.onAttach so the services are set before any base lifecycle method runs.
     */
    @Override
    public void onAttach(final Activity activity) {
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public int getPreferencesXmlResId() {
        return R.xml.emails_meetme_pets;
    }

    @Override
    public String getAnalyticsName() {
        return "MeetmePetsEmailSettingsActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_emails_category_meetme_and_pets;
    }
}
