package com.meetme.util.android;

import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Static helpers that build and commit single-step fragment transactions.
 */
public final class Fragments {

    /**
     * Adds a fragment to a view container located in the fragmentManager context.
     *
     * @param fragmentManager the fragment manager of the target fragment
     * @param fragment      fragment to add
     * @param containerViewId  the identifier of the container in which to put this fragment
     * @param fragmentTag   the tag of the fragment to add
     */
    public static void addFragment(FragmentManager fragmentManager,
                                   Fragment fragment, @IdRes int containerViewId,
                                   @NonNull String fragmentTag) {
        // Each call creates and commits its own transaction, so several adds are not batched
        // together.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(containerViewId, fragment, fragmentTag);
        commitTransaction(ft);
    }

    /**
     * Adds a fragment without a view container.
     *
     * @param fragmentManager the fragment manager of the target fragment
     * @param fragment      fragment to add
     * @param fragmentTag   the tag of the fragment to add
     */
    public static void addFragmentWithoutContainer(FragmentManager fragmentManager, Fragment fragment, @NonNull String fragmentTag) {
        // Uses 0 as the container id, so the fragment is added without a view container.
        addFragment(fragmentManager, fragment, 0, fragmentTag);
    }

    /**
     * Commits a FragmentTransaction, catching IllegalStateExceptions and rethrowing to do any
     * additional logging before the crash.
     *
     * @param ft The transaction to commit.
     * @throws IllegalStateException if the commit fails
     */
    public static void commitTransaction(FragmentTransaction ft) throws IllegalStateException {
        try {
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // The same exception instance is rethrown after logging, so callers see the original
            // stack trace.
            Log.e("Fragments", "IllegalStateException while commiting fragment transaction");
            throw(e);
        }
    }

    /**
     * Crawls up the parent fragment stack, looking for a fragment that implements a particular
     * interface, falling back to the activity.
     */
    @Nullable
    public static <T> T findParentOfType(Fragment from, @NonNull Class<T> clazz) {
        // The do-while moves to the parent before the first check, so the starting fragment is
        // never returned even if it implements clazz.
        Fragment frag = from;
        do {
            frag = frag.getParentFragment();
            if (clazz.isInstance(frag)) {
                return clazz.cast(frag);
            }
        } while (frag != null);
        // The activity is taken from the starting fragment, not from the top ancestor.
        FragmentActivity activity = from.getActivity();
        if (clazz.isInstance(activity)) {
            return clazz.cast(activity);
        }
        return null;
    }

    /**
     * The fragment under the tag in the manager, or null.
     */
    @Nullable
    public static Fragment findByTag(@NonNull FragmentManager fm, @NonNull String tag) {
        return fm.findFragmentByTag(tag);
    }

    /**
     * The fragment under the tag in the activity's support fragment manager, or null.
     */
    @Nullable
    public static Fragment findByTag(@NonNull androidx.fragment.app.FragmentActivity activity, @NonNull String tag) {
        return findByTag(activity.getSupportFragmentManager(), tag);
    }

    /**
     * Determines if a fragment in the provided fragment manager scope is available.
     *
     * @param fm  The fragment manager hosting the scope
     * @param tag The tag to identify the fragment container
     * @return true if the fragment exists
     */
    public static boolean hasFragment(@NonNull FragmentManager fm, @NonNull String tag) {
        return fm.findFragmentByTag(tag) != null;
    }

    /**
     * Remove a fragment from the given fragment manager.
     */
    public static void removeFragment(@NonNull FragmentManager fm, Fragment fragment) {
        // A null fragment is a no-op, so no empty transaction is committed.
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        commitTransaction(transaction);
    }

    public static void remove(@NonNull FragmentManager fm, @Nullable Fragment fragment) {
        removeFragment(fm, fragment);
    }

    /**
     * Remove a fragment by tag from a given fragment manager.
     */
    public static void removeFragmentByTag(@NonNull FragmentManager fm, @NonNull String tag) {
        removeFragment(fm, fm.findFragmentByTag(tag));
    }
}
