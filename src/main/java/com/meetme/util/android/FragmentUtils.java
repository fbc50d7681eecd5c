package com.meetme.util.android;

import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meetme.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers for finding, dismissing and forwarding results between fragments, their parents
 * and the hosting activity.
 */
public class FragmentUtils {

    /**
     * Utility to dismiss a DialogFragment by tag. This works for dialog fragments shown using
     * {@link DialogFragment#show(FragmentManager, String)}.
     *
     * @param fm fragment manager keeping dialog
     * @param tag name used to show dialog
     */
    public static void dismissDialogByTag(@NonNull FragmentManager fm, @NonNull String tag) {
        Fragment currentFrag = fm.findFragmentByTag(tag);
        // Only a DialogFragment result is dismissed; a null result or a fragment of any other type
        // is left untouched.
        if (currentFrag instanceof DialogFragment) {
            ((DialogFragment) currentFrag).dismiss();
        }
    }

    /**
     * Utility to dismiss a DialogFragment by tag. This works for dialog fragments shown using
     * {@link DialogFragment#show(FragmentManager, String)}.
     *
     * @param fm fragment manager keeping dialog
     * @param tag name used to show dialog
     */
    public static void dismissDialogByTagAllowingStateLoss(@NonNull FragmentManager fm, @NonNull String tag) {
        Fragment currentFrag = fm.findFragmentByTag(tag);
        // Same check as dismissDialogByTag, but the dismissal goes through even after the host's
        // state has been saved.
        if (currentFrag instanceof DialogFragment) {
            ((DialogFragment) currentFrag).dismissAllowingStateLoss();
        }
    }

    /**
     * From a target {@link Fragment}, find out which parent or activity implements an
     * interface your fragment is expecting.
     */
    @Nullable
    public static <T> T findTargetOfType(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        // Order sets priority: target fragment, then parent fragment, then activity. Any of them
        // may be null, and isInstance(null) is false, so a missing one is skipped.
        if (clazz.isInstance(fragment.getTargetFragment())) {
            return clazz.cast(fragment.getTargetFragment());
        } else if (clazz.isInstance(fragment.getParentFragment())) {
            return clazz.cast(fragment.getParentFragment());
        } else if (clazz.isInstance(fragment.getActivity())) {
            return clazz.cast(fragment.getActivity());
        }
        // Reached when none of the three implements clazz.
        return null;
    }

    /**
     * Returns the nearest parent fragment, walking up the chain, or else the activity, that
     * implements {@code clazz}, and {@code null} when none does.
     */
    @Nullable
    public static <T> T findCallback(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (clazz.isInstance(parent)) {
                return clazz.cast(parent);
            }
        }
        return clazz.isInstance(fragment.getActivity()) ? clazz.cast(fragment.getActivity()) : null;
    }

    /**
     * Returns the parent fragment, or else the activity, when it implements {@code clazz}, and
     * {@code null} otherwise.
     */
    @Nullable
    public static <T> T getParent(@NonNull Fragment fragment, @NonNull Class<T> clazz) {
        if (clazz.isInstance(fragment.getParentFragment())) {
            return clazz.cast(fragment.getParentFragment());
        } else if (clazz.isInstance(fragment.getActivity())) {
            return clazz.cast(fragment.getActivity());
        }
        return null;
    }

    /**
     * Gets a list currently added fragments that match {@code clazz}.
     *
     * This is primarily to recover fragments after a configuration change where a fragment
     * implements an expected callback.
     */
    @NonNull
    public static <T> List<T> getFragmentsOfType(@Nullable FragmentManager fragmentManager, @Nullable Class<T> clazz) {
        if (fragmentManager == null) {
            // The empty results come from Collections.emptyList(), which cannot be modified; only
            // the filled result is a new ArrayList.
            return Collections.emptyList();
        }
        List<Fragment> all = fragmentManager.getFragments();
        if (all == null || all.isEmpty()) {
            return Collections.emptyList();
        }
        // Sized for the worst case, where every fragment matches.
        ArrayList<T> typed = new ArrayList<>(all.size());
        for (Fragment f : all) {
            if (clazz.isInstance(f)) {
                typed.add(clazz.cast(f));
            }
        }
        return typed;
    }

    /** Returns true if the fragment is resumed, visible and visible to the user and {@code false} otherwise. */
    public static boolean isFragmentVisibleToUser(Fragment fragment) {
        // All three must hold. A resumed fragment with a false user-visible hint still counts as
        // not visible.
        return fragment.isResumed()
                && fragment.isVisible()
                && fragment.getUserVisibleHint();
    }

    /**
     * Crawls up the parent fragment stack to check if {@code fragment} is visible to the user.
     * When one or more of the ancestor fragments is not visible, then the target {@code fragment}
     * will most likely be hidden as well.
     */
    public static boolean isFragmentAndParentsVisible(@NonNull Fragment fragment) {
        Fragment target = fragment;
        // The walk starts with the fragment itself and ends after the top-level fragment, whose
        // parent is null, so a fragment with no parent is judged on its own state.
        while (target != null) {
            if (!target.isResumed() || !target.isVisible() || !target.getUserVisibleHint()) {
                return false;
            }
            target = target.getParentFragment();
        }
        return true;
    }

    /**
     * Forwards an activity result to a parent fragment or to an activity that implements the
     * {@link DialogDismissListener} or {@link SimpleDialogFragment.SimpleDismissListener} interfaces.
     *
     * @param fragment    the dismissing fragment
     * @param resultCode  the result code
     * @param dataIntent  the intent data payload
     * @return {@code true} if the result was forwarded, otherwise {@code false}
     */
    public static boolean forwardActivityResult(@NonNull Fragment fragment, int resultCode, @Nullable Intent dataIntent) {
        // Read before the target is replaced, so the parent or activity receives the code set on
        // this fragment.
        final int requestCode = fragment.getTargetRequestCode();
        Fragment targetFrag = fragment.getTargetFragment();
        if (targetFrag == null || Objects.equal(targetFrag, fragment)) {
            // If the target is null or the fragment itself then relegate to the parent fragment
            targetFrag = fragment.getParentFragment();
        }
        // A target fragment or parent blocks the activity path. If it is not resumed the result is
        // dropped and false is returned, without trying the activity.
        if (targetFrag != null) {
            if (!targetFrag.isResumed()) {
                return false;
            }
            targetFrag.onActivityResult(requestCode, resultCode, dataIntent);
            return true;
        } else {
            final FragmentActivity activity = fragment.getActivity();
            // DialogDismissListener is checked first, so an activity implementing both interfaces
            // only gets this callback.
            if (activity instanceof DialogDismissListener) {
                // Support dialog fragment dismissals on any activity :)
                ((DialogDismissListener) activity).onDialogFragmentDismissed(requestCode, resultCode, dataIntent);
                return true;
            } else if (activity instanceof SimpleDialogFragment.SimpleDismissListener) {
                ((SimpleDialogFragment.SimpleDismissListener) activity).onSimpleDialogFragmentDismissed(requestCode, resultCode, dataIntent);
                return true;
            }
        }
        return false;
    }

    /**
     * Older name of {@link #forwardActivityResult(Fragment, int, Intent)}.
     */
    @Deprecated
    public static boolean notifyTarget(@NonNull Fragment fragment, int resultCode, @Nullable Intent dataIntent) {
        return forwardActivityResult(fragment, resultCode, dataIntent);
    }

    /**
     * Another name of {@link #forwardActivityResult(Fragment, int, Intent)}: a dialog's button sends
     * its outcome as the result code.
     */
    public static boolean sendResult(@NonNull Fragment fragment, int resultCode, @Nullable Intent dataIntent) {
        return forwardActivityResult(fragment, resultCode, dataIntent);
    }

    /**
     * Removes a given fragment from its manager in a transaction of its own, if found.
     */
    @Nullable
    public static <T extends Fragment> T removeFragment(@NonNull FragmentManager fm,
            @Nullable T fragment) {
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            removeFragment(ft, fragment);
            // Callers remove from onDestroyView, which may run after the state was saved.
            ft.commitAllowingStateLoss();
        }
        return null;
    }

    /**
     * Removes a given fragment, if found.
     */
    @Nullable
    public static <T extends Fragment> T removeFragment(@NonNull FragmentTransaction ft,
            @Nullable T fragment) {
        if (fragment != null) {
            ft.remove(fragment);
        }
        // Always returns null, whether or not a fragment was given.
        return null;
    }

    /**
     * Adds a fragment to a container in a transaction of its own.
     */
    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId) {
        fm.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Adds a fragment to a container under a tag, in a transaction of its own.
     */
    public static void addFragmentWithTag(@NonNull FragmentManager fm, @NonNull String tag, @NonNull Fragment fragment,
            @IdRes int containerId) {
        fm.beginTransaction().add(containerId, fragment, tag).commit();
    }

    /**
     * Adds a fragment without a container (one that shows no view of its own) under a tag, in a
     * transaction of its own.
     */
    public static void add(@NonNull FragmentManager fm, @NonNull Fragment fragment, @NonNull String tag) {
        fm.beginTransaction().add(fragment, tag).commit();
    }

    /**
     * Removes a given fragment from its manager in a transaction of its own, if found.
     */
    public static void remove(@NonNull FragmentManager fm, @Nullable Fragment fragment) {
        removeFragment(fm, fragment);
    }
}
