/*
 * Base for preference screens: it takes its services by injection, ties each screen's visibility
 * to the host activity and can remove preferences from nested groups. The host activity must
 * implement FragmentLifecycleListener. onResume, onPause and onHiddenChanged report visible and
 * invisible in pairs under the subclass's analytics name. The nested email base binds checkboxes
 * to stored boolean values and sends each toggle to the settings service.
 */
package com.obbevio.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceGroup;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbevio.R;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserLocalComponent;
import com.obbevio.di.helper.SettingsFragmentComponentHelper;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.fragment.FragmentLifecycleListener;
import com.obbevio.lifecycle.LifeCyclePreferenceFragment;
import com.obbevio.lifecycle.hooks.CasprViewLifeCycle;
import com.obbevio.preferences.Constants;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.preferences.UserPreferences;
import com.obbevio.service.interfaces.ISettingsService;
import com.obbevio.util.EntryList;
import com.obbevio.util.TaggedUtility;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseSettingsFragment extends
        LifeCyclePreferenceFragment implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener,
        Constants.PreferenceKeys,
        Constants.PreferenceServerKeyMaps
{

    /**
     * These are set when a subclass injects itself from onAttach, ahead of onCreate, which already
     * needs mCasprAdapter.
     */
    @Inject public ISettingsService mSettingsService;
    @Inject public UserPreferences mUserPreferences;
    @Inject public AuthenticationManager mAuthenticationManager;
    @Inject public VideoCallSettingsViewModel mVideoCallSettingsViewModel;
    @Inject public ExperimentsManager mExperimentsManager;
    @Inject public SharedPreferencesFactory mSharedPreferencesFactory;
    @Inject public CasprAdapter mCasprAdapter;

    public FragmentLifecycleListener mLifecycleListener;
    /**
     * Holds view-bound subscriptions; onDestroyView clears it rather than disposing it, so it
     * accepts new ones when the view is recreated.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public SettingsFragmentComponentHelper mComponentHelper = new SettingsFragmentComponentHelper(this);

    public SettingsFragmentUserComponent fragmentUserComponent() {
        return mComponentHelper.userComponent();
    }

    public SettingsFragmentUserLocalComponent fragmentUserLocalComponent() {
        SettingsFragmentComponentHelper componentHelper = mComponentHelper;
        // the local component is built once and then reused
        if (componentHelper.localComponent == null) {
            componentHelper.localComponent = componentHelper.userComponent().localComponentBuilder().build();
        }
        return componentHelper.localComponent;
    }

    /**
     * The title is applied to the activity on every onResume, and the analytics name goes with
     * every visibility report.
     */
    @StringRes
    public abstract int getTitleResId();
    public abstract String getAnalyticsName();

    public String getPrimaryUserId() {
        return mAuthenticationManager.getPrimaryUserId();
    }

    public <T extends BaseSettingsFragment> void launchSettings(@NonNull Class<T> settingsFragment) {
        TaggedSettingsActivity.start(getActivity(), settingsFragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A cast failure is rethrown with the activity in the message, so a host without
        // FragmentLifecycleListener fails at attach time rather than at the first visibility
        // report.
        try {
            mLifecycleListener = (FragmentLifecycleListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement FragmentLifecycleListener");
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        FirebaseCrashlytics.getInstance().setCustomKey("Fragment", getClass().getSimpleName());

        // Hooks the adapter's view lifecycle into this fragment from onCreate and passes the saved
        // state along.
        registerLifeCycleFromOnCreate(new CasprViewLifeCycle(mCasprAdapter), icicle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects the layout to hold a ListView with android.R.id.list; setPadding also zeroes its
        // left, right and bottom padding.
        ListView listView = (ListView) view.findViewById(android.R.id.list);
        listView.setDivider(null);
        listView.setPadding(0, TaggedUtility.dpToPx(getActivity(), 10), 0, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCompositeDisposable.clear();
        mVideoCallSettingsViewModel.clearDisposables();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so preference callbacks arrive only while
        // the fragment is resumed.
        mUserPreferences.registerOnSharedPreferenceChangeListener(this);

        // onPause makes the same hidden check, so each visible report gets a matching invisible
        // one.
        if (!isHidden()) {
            onFragmentVisible();
        }

        getActivity().setTitle(getTitleResId());
    }

    @Override
    public void onPause() {
        mUserPreferences.unregisterOnSharedPreferenceChangeListener(this);
        if (!isHidden()) {
            onFragmentInvisible();
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show changes on a fragment that is not added are ignored.
        if (!isAdded()) {
            return;
        }

        // A report is sent only when the view exists, is attached to a window and is VISIBLE.
        if (getView() != null && getView().getWindowToken() != null && getView().getVisibility() == View.VISIBLE) {
            // Is the fragment visible?
            if (hidden) {
                onFragmentInvisible();
            } else {
                onFragmentVisible();
            }
        }
    }

    public void onFragmentVisible() {
        mLifecycleListener.onFragmentVisible(getAnalyticsName());
    }

    public void onFragmentInvisible() {
        mLifecycleListener.onFragmentInvisible(getAnalyticsName());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return false;
    }

    /**
     * Returning false makes the preference reject the new value, and the click handler above
     * leaves clicks to default handling.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return false;
    }

    /**
     * findPreference gives null for an unknown key, and the overload below turns that into false.
     */
    public boolean removePreference(String key) {
        return removePreference(findPreference(key));
    }

    public boolean removePreference(Preference preference) {
        return removePreference(getPreferenceScreen(), preference);
    }

    /**
     * Searches depth-first by reference identity and removes the preference from its direct
     * parent. For example, with screen, category C and preference P, the loop reaches C, recurses,
     * finds P and returns C.removePreference(P). The result is false for null or when nothing
     * matches, and the search stops at the first match.
     */
    public boolean removePreference(PreferenceGroup prefContainer, Preference
            prefToRemove) {
        if (prefToRemove == null) {
            return false;
        }

        int preferenceCount = prefContainer.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference preference = prefContainer.getPreference(i);
            if (preference == prefToRemove) {
                return prefContainer.removePreference(prefToRemove);
            }
            if (preference instanceof PreferenceGroup) {
                if (removePreference((PreferenceGroup) preference, prefToRemove)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows one checkbox per key that getPreferenceKeys returns and that the subclass XML
     * contains. Each box mirrors its stored preference, and a toggle is only sent to the service.
     */
    public static abstract class BaseEmailSettingsFragment extends BaseSettingsFragment {

        /**
         * Pairs each key found in the XML with its checkbox; filled in onCreate and read by
         * onSharedPreferenceChanged.
         */
        public EntryList<String, CheckBoxPreference> preferenceEntries;

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);

            // The XML must be inflated before findPreference can find keys. A missing key is
            // skipped, and a found key must be a CheckBoxPreference or the cast throws.
            addPreferencesFromResource(getPreferencesXmlResId());
            preferenceEntries = new EntryList<>();
            for (String preferenceKey: getPreferenceKeys()) {
                Preference preference = findPreference(preferenceKey);

                if (preference == null) continue;

                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                preferenceEntries.add(new EntryList.Entry(preferenceKey, checkBoxPreference, null));
                checkBoxPreference.setOnPreferenceChangeListener(this);
            }

            // refresh the entries
            mSettingsService.getEmailSettings(getPrimaryUserId(), null);

            // update UI from the stored preference values
            for (EntryList.Entry<String, CheckBoxPreference> pair : preferenceEntries) {
                // Shows what is stored now, with false for keys never stored; later writes reach
                // the boxes through onSharedPreferenceChanged once the fragment is resumed.
                pair.value.setChecked(mUserPreferences.getBoolean(pair.key, false));
            }
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            String key = preference.getKey();
            boolean setEnabled = (boolean) newValue;

            // Only a key from this screen's list sends a request, and the break limits it to one
            // per change.
            for (final String preferenceKey: getPreferenceKeys()) {
                if (key.equals(preferenceKey)) {
                    mSettingsService.setEmailSettings(getPrimaryUserId(), preferenceKey, setEnabled, new Callback<Boolean>() {
                        private void showFailureMessage() {
                            Toast.makeText(getActivity(), R.string.failed_to_save, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            // A false result counts as a failure and shows the same toast as an
                            // error.
                            if (!aBoolean) {
                                showFailureMessage();
                            }
                        }

                        @Override
                        public void onError(int errorCode) {
                            showFailureMessage();
                        }
                    });
                    break;
                }
            }

            // Always false, so the box keeps its old state until the stored preference changes and
            // onSharedPreferenceChanged sets it.
            return false;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Keys with no tracked checkbox give null and are ignored.
            CheckBoxPreference checkBoxPreference = preferenceEntries.getValue(key);
            if (checkBoxPreference != null) {
                checkBoxPreference.setChecked(mUserPreferences.getBoolean(key, false));
            }
        }

        public abstract List<String> getPreferenceKeys();
        public abstract int getPreferencesXmlResId();
    }
}
