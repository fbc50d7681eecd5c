/*
 * Email settings screen for profile-activity keys, built on the shared email base. When the
 * DISABLE_FEED experiment is on, it also removes two feed-related checkboxes after the base has
 * set up the screen.
 */
package com.obbevio.settings;

import android.app.Activity;
import android.os.Bundle;

import com.obbevio.R;
import com.obbevio.experiments.Experiments;

import java.util.Arrays;
import java.util.List;

public class ProfileEmailSettingsFragment extends BaseSettingsFragment.BaseEmailSettingsFragment {

    /**
     * A key is shown only if R.xml.emails_profile_activity has a checkbox with that key; the last
     * two may be removed in onCreate.
     */
    public static final String[] PREFERENCE_KEYS = {
        "pref_key_emails_friend_requests",
        "pref_key_emails_new_friends",
        "pref_key_emails_messages",
        "pref_key_emails_comments",
        "pref_key_emails_my_profile_views",
        "pref_key_emails_sends_me_tag",
        "pref_key_emails_gives_me_gift",
        "pref_key_emails_winks_at_me",
        "pref_key_emails_gives_me_luv",
        "pref_key_emails_shares_me_video",
        "pref_key_emails_likes_my_tagged_item",
        "pref_key_emails_comments_on_tagged_items"
    };

    @Override
    public List<String> getPreferenceKeys() {
        return Arrays.asList(PREFERENCE_KEYS);
    }

    @Override
    public void onAttach(final Activity activity) {
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // This runs after the base onCreate, so both boxes are already in preferenceEntries.
        // Removing them only takes them off the screen, and they still receive setChecked updates.
        // If a key is not on the screen, removePreference just returns false.
        if (Experiments.DISABLE_FEED.isOn(mExperimentsManager)) {
            removePreference("pref_key_emails_likes_my_tagged_item");
            removePreference("pref_key_emails_comments_on_tagged_items");
        }
    }

    @Override
    public int getPreferencesXmlResId() {
        return R.xml.emails_profile_activity;
    }

    @Override
    public String getAnalyticsName() {
        return "ProfileEmailSettingsActivity";
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_emails_category_profile;
    }

}
