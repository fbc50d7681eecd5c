/*
 * Email settings screen for the five keys in PREFERENCE_KEYS, built on the shared email base with
 * its own XML, title and analytics name.
 */
package com.obbevio.settings;

import android.app.Activity;

import com.obbevio.R;

import java.util.Arrays;
import java.util.List;

public class OtherEmailSettingsFragment extends BaseSettingsFragment.BaseEmailSettingsFragment {

    /**
     * A key is shown only if R.xml.emails_other has a checkbox with that key; others are skipped.
     */
    public static final String[] PREFERENCE_KEYS = {
            "pref_key_emails_tagged_newsletter",
            "pref_key_emails_feedback_requests",
            "pref_key_emails_partner_offers",
            "pref_key_emails_weekly_pending_alerts",
            "pref_key_emails_birthday_reminder"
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
        return R.xml.emails_other;
    }

    @Override
    public String getAnalyticsName() {
        return "OtherEmailSettingsActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_emails_category_other;
    }
}
