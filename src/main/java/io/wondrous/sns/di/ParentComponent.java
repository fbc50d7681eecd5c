package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

/**
 * Fragment-level parent of the feature components: holds the fragment being injected and a
 * provider that hands out that same fragment.
 */
public final class ParentComponent {
    public final Object source;
    public final Factory<Fragment> firstProvider;

    public ParentComponent(Fragment fragment) {
        source = fragment;
        firstProvider = () -> fragment;
    }
}
