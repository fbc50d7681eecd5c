/*
 * Builds the email settings screen in code. onCreate creates an empty preference screen, adds
 * three plain entries through addCategory and then installs the screen. The entries appear in the
 * order they are added, and a click on any entry opens its category fragment through
 * launchSettings.
 */
package com.obbevio.settings;

import android.app.Activity;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.obbevio.R;

/**
 * Lists the email categories; a tap opens the category's own settings screen.
 */
public class EmailSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onAttach(final Activity activity) {
        // Injected before super.onAttach so the fields are set before onCreate uses them.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The screen starts empty and is filled only by the addCategory calls below, so
        // setPreferenceScreen must come after them.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        addCategory(screen, R.string.pref_emails_category_profile, ProfileEmailSettingsFragment.class);
        addCategory(screen, R.string.pref_emails_category_meetme_and_pets, MeetmePetsEmailSettingsFragment.class);
        addCategory(screen, R.string.pref_emails_category_other, OtherEmailSettingsFragment.class);
        setPreferenceScreen(screen);
    }

    /**
     * The preference gets a title but no key. Returning true from the click listener tells the
     * framework that the click was handled.
     */
    public void addCategory(PreferenceScreen screen, int titleResId, Class<? extends BaseSettingsFragment> settingsFragment) {
        Preference preference = new Preference(getActivity());
        preference.setTitle(titleResId);
        preference.setOnPreferenceClickListener(p -> {
            launchSettings(settingsFragment);
            return true;
        });
        screen.addPreference(preference);
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_emails_title;
    }

    @Override
    public String getAnalyticsName() {
        return "EmailSettingsActivity";
    }
}
