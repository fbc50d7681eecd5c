/*
 * Lazily builds and caches a fragment component and its local child. The fragment component is
 * built from the host activity's activity component with the fragment bound, and the local
 * component is built from the fragment component. Each getter builds once and returns the cached
 * instance afterwards.
 */
package com.obbevio.di.helper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obbevio.activity.TaggedActivity;
import com.obbevio.di.graph.activity.fragment.FragmentComponent;
import com.obbevio.di.graph.activity.fragment.FragmentLocalComponent;

public class FragmentComponentHelper {

    public final Fragment fragment;

    @Nullable
    public FragmentComponent fragmentComponent;

    @Nullable
    public FragmentLocalComponent fragmentLocalComponent;

    public FragmentComponentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentComponent fragmentComponent() {
        if (fragmentComponent == null) {
            // This requires getActivity() to return a TaggedActivity. A null activity gives
            // NullPointerException, and any other activity type gives ClassCastException.
            fragmentComponent = ((TaggedActivity) fragment.getActivity())
                    .activityComponent()
                    .fragmentComponentBuilder()
                    .fragment(fragment)
                    .build();
        }
        return fragmentComponent;
    }

    public FragmentLocalComponent fragmentLocalComponent() {
        if (fragmentLocalComponent == null) {
            // Calling the getter rather than reading the field ensures the fragment component is
            // built first.
            fragmentLocalComponent = fragmentComponent().localComponentBuilder().build();
        }
        return fragmentLocalComponent;
    }
}
