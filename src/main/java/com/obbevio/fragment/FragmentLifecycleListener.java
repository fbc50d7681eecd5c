package com.obbevio.fragment;

/**
 * Told, by the fragment's name, when a fragment becomes visible or invisible.
 */
public interface FragmentLifecycleListener {
    void onFragmentVisible(String name);

    void onFragmentInvisible(String name);
}
