package com.obbevio.di.helper;

import androidx.annotation.Nullable;
import android.app.Fragment;

import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.user.activity.fragment1.Fragment1UserComponent;
import com.obbevio.di.graph.user.activity.fragment1.Fragment1UserLocalComponent;

/**
 * Creates a settings fragment's user-scoped components lazily, one of each per helper.
 */
public class Fragment1ComponentHelper {

    public final Fragment fragment;

    @Nullable
    public Fragment1UserComponent userComponent;

    /**
     * Built and kept by the fragment from userComponent().
     */
    @Nullable
    public Fragment1UserLocalComponent localComponent;

    public Fragment1ComponentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads the fragment's current activity; call only while attached.
     */
    public Fragment1UserComponent userComponent() {
        if (userComponent == null) {
            userComponent = Dagger2Base.activityUserComponent(fragment.getActivity())
                    .fragment1UserComponentBuilder()
                    .fragment(fragment)
                    .build();
        }
        return userComponent;
    }
}
