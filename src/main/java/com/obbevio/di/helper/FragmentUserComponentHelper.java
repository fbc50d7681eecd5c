/*
 * Lazily builds and caches a user-scoped fragment component and its local child. The fragment
 * component is derived from the host activity's user component, obtained through Dagger2Base, with
 * the fragment bound. The local component is then built from the fragment component. Both are
 * created on first request and reused after that.
 */
package com.obbevio.di.helper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.di.Dagger2Base;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserLocalComponent;

public class FragmentUserComponentHelper {

    public final Fragment fragment;

    @Nullable
    public FragmentUserComponent fragmentUserComponent;

    @Nullable
    public FragmentUserLocalComponent fragmentUserLocalComponent;

    public FragmentUserComponentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentUserComponent fragmentUserComponent() {
        if (fragmentUserComponent == null) {
            // The host activity is read only on this first build. The cached component stays tied
            // to whichever activity the fragment had at that moment.
            fragmentUserComponent = Dagger2Base.activityUserComponent(fragment.getActivity())
                    .fragmentUserComponentBuilder()
                    .fragment(fragment)
                    .build();
        }
        return fragmentUserComponent;
    }

    public FragmentUserLocalComponent fragmentUserLocalComponent() {
        if (fragmentUserLocalComponent == null) {
            // Using the getter ensures the parent fragment component exists before the child is
            // built.
            fragmentUserLocalComponent = fragmentUserComponent().localComponentBuilder().build();
        }
        return fragmentUserLocalComponent;
    }
}
