package com.obbevio.di.helper;

import androidx.annotation.Nullable;
import android.app.Fragment;

import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserLocalComponent;

/**
 * Creates a settings fragment's user-scoped components lazily, one of each per helper.
 */
public class SettingsFragmentComponentHelper {

    public final Fragment fragment;

    @Nullable
    public SettingsFragmentUserComponent userComponent;

    /**
     * Built and kept by the fragment from userComponent().
     */
    @Nullable
    public SettingsFragmentUserLocalComponent localComponent;

    public SettingsFragmentComponentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's current activity; call only while attached.
     */
    public SettingsFragmentUserComponent userComponent() {
        if (userComponent == null) {
            userComponent = Dagger2Base.activityUserComponent(fragment.getActivity())
                    .settingsFragmentUserComponentBuilder()
                    .fragment(fragment)
                    .build();
        }
        return userComponent;
    }
}
