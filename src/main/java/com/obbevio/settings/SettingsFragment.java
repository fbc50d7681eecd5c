/*
 * Builds the top settings screen in code from four entries, each a title with a Runnable that runs
 * on click. Two of the entries open settings fragments through launchSettings, and two start
 * activities directly. Injection happens in onAttach, before onCreate builds the screen.
 */
package com.obbevio.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.obbevio.R;
import com.obbevio.data.profile.ProfileRepository;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.settings.privacy.blocked.BlockedUsersActivity;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.util.sync.FeatureSync;

import javax.inject.Inject;

import io.wondrous.sns.SnsAppSpecifics;

/**
 * The settings screen the home menu opens: one entry for each settings screen below it.
 */
public class SettingsFragment extends BaseSettingsFragment {

    /**
     * These fields are filled by the user-local component in onAttach and stay null until then.
     */
    @Inject public AnalyticsManager analyticsManager;
    @Inject public FeatureSync featureSync;
    @Inject public ProfileRepository profileRepository;
    @Inject public SnsAppSpecifics snsAppSpecifics;
    @Inject public StreamExperiments streamExperiments;

    @Override
    public void onAttach(final Activity activity) {
        // Injected before super.onAttach so the fields are set before onCreate uses them.
        fragmentUserLocalComponent().inject(this);
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Entries appear in the order they are added: emails, change password, notifications,
        // blocked users.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getActivity());
        // launchSettings only takes BaseSettingsFragment classes, so the password and
        // blocked-users entries start their activities by Intent or by the activity's own start
        // method instead.
        addEntry(screen, R.string.pref_emails_title, () -> launchSettings(EmailSettingsFragment.class));
        addEntry(screen, R.string.pref_change_password,
                () -> startActivity(new Intent(getActivity(), ChangePasswordActivity.class)));
        addEntry(screen, R.string.pref_notifications_title, () -> launchSettings(NotificationSettingsFragment.class));
        addEntry(screen, R.string.pref_blocked_users, () -> BlockedUsersActivity.start(getActivity()));
        setPreferenceScreen(screen);
    }

    /**
     * A click runs the given Runnable, so fragment entries and activity entries share one path.
     * The listener returns true to consume the click.
     */
    public void addEntry(PreferenceScreen screen, int titleResId, Runnable open) {
        Preference preference = new Preference(getActivity());
        preference.setTitle(titleResId);
        preference.setOnPreferenceClickListener(p -> {
            open.run();
            return true;
        });
        screen.addPreference(preference);
    }

    @Override
    public int getTitleResId() {
        return R.string.pref_settings_title;
    }

    @Override
    public String getAnalyticsName() {
        return "SettingsActivity";
    }
}
