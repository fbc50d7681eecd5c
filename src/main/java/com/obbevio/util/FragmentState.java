/*
 * Packs a fragment's class name and its argument Bundle into one Bundle, and later rebuilds the
 * fragment from it. buildFragmentArgs, or its alias create, writes the two keys.
 * instantiateFragment reads them back on the main thread and passes them to Fragment.instantiate,
 * which loads the class by name.
 */
package com.obbevio.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;

public final class FragmentState {
    // bundle argument constants
    private static final String ARG_FRAGMENT_NAME = "args_fragment_name";
    private static final String ARG_FRAGMENT_ARGS = "args_fragment_args";

    @UiThread
    public static <T extends Fragment> T instantiateFragment(
            Context context,
            Bundle fragmentState) {
        // The check compares loopers, not threads, so any call off the main thread fails at once
        // and the message names the calling thread.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
        String fragmentName = getFragmentName(fragmentState);
        Bundle fragmentArgs = fragmentState != null ? fragmentState.getBundle(ARG_FRAGMENT_ARGS) : null;
        // The cast is unchecked, so a wrong T only fails with a ClassCastException where the
        // caller stores the result.
        return (T) Fragment.instantiate(context, fragmentName, fragmentArgs);
    }

    public static Bundle buildFragmentArgs(
            Class fragmentClass,
            Bundle fragmentArgs) {
        Bundle args = new Bundle();
        args.putString(ARG_FRAGMENT_NAME, fragmentClass.getName());
        args.putBundle(ARG_FRAGMENT_ARGS, fragmentArgs);
        return args;
    }

    public static Bundle create(Class fragmentClass, Bundle fragmentArgs) {
        return buildFragmentArgs(fragmentClass, fragmentArgs);
    }

    public static String getFragmentName(Bundle fragmentState) {
        return BundleUtils.getString(fragmentState, ARG_FRAGMENT_NAME);
    }


}
