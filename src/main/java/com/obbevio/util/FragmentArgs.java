/*
 * Packs a fragment's class and arguments into one Bundle through FragmentState, and instantiate
 * rebuilds the fragment from such a Bundle with a Context; the create-style methods are where
 * packing starts.
 */
package com.obbevio.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Packs a fragment's class and arguments into one Bundle, as FragmentState does, and builds the
 * fragment back from it.
 */
public final class FragmentArgs {
    private FragmentArgs() {
    }

    public static Bundle create(@Nullable Bundle args, Class<? extends Fragment> fragmentClass) {
        return FragmentState.buildFragmentArgs(fragmentClass, args);
    }

    /**
     * forClass, forFragment and withTarget each pass straight to create, so all four give the same
     * Bundle for the same arguments.
     */
    public static Bundle forClass(@Nullable Bundle args, Class<? extends Fragment> fragmentClass) {
        return create(args, fragmentClass);
    }

    public static Bundle forFragment(@Nullable Bundle args, Class<? extends Fragment> fragmentClass) {
        return create(args, fragmentClass);
    }

    public static Bundle withTarget(@Nullable Bundle args, Class<? extends Fragment> fragmentClass) {
        return create(args, fragmentClass);
    }

    /**
     * The result type T is chosen by the caller's assignment.
     */
    public static <T extends Fragment> T instantiate(Context context, Bundle fragmentArgs) {
        return FragmentState.instantiateFragment(context, fragmentArgs);
    }
}
