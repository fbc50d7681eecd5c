/*
 * Static helpers for fragment work in support FragmentManagers. Every transaction ends in
 * commitTransaction, which commits with state loss allowed and logs and rethrows an
 * IllegalStateException. Besides adding, replacing and removing fragments, the helpers create
 * fragments from argument bundles through FragmentArgs, find a listener among a fragment's parent
 * fragments and its activity, pass activity results down fragment trees and render a fragment's
 * state as text for debugging.
 */
package com.obbevio.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obbevio.fragment.DumpableFragment;
import com.obbevio.fragment.TaggedFragment;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class FragmentUtils {

    public static final int DEFAULT_ID = 0;

    private FragmentUtils() {}

    public static String dumpFragment(Fragment fragment) {
        // A null fragment dumps as an empty string.
        if (fragment == null) {
            return "";
        }

        StringWriter stringWriter = new StringWriter();
        // Fragment.dump prints the fragment's state with an empty prefix into the string through
        // an autoflushing writer.
        fragment.dump("", null, new PrintWriter(stringWriter, true), null);
        return stringWriter.toString();
    }

    /**
     * The fragment's place in its lifecycle, for example "HomeFragment{state=CREATED, added=true,
     * detached=false, removing=false, resumed=false, hasView=true}".
     */
    public static String describeState(Fragment fragment) {
        // getView() is null before the view is created and after it is destroyed, which hasView
        // shows.
        return fragment.getClass().getSimpleName()
                + "{state=" + fragment.getLifecycle().getCurrentState()
                + ", added=" + fragment.isAdded()
                + ", detached=" + fragment.isDetached()
                + ", removing=" + fragment.isRemoving()
                + ", resumed=" + fragment.isResumed()
                + ", hasView=" + (fragment.getView() != null)
                + "}";
    }

    public static Fragment addFragmentIfActive(
            FragmentActivity activity,
            Bundle arguments,
            @IdRes int container) {
        // Returns null without instantiating anything when the activity is already destroyed.
        if (CommonUtils.isActivityDestroyed(activity)) {
            return null;
        }

        Fragment fragment = FragmentArgs.instantiate(activity, arguments);
        // Checked again after instantiation; if the activity was destroyed meanwhile, the fragment
        // is returned without being added.
        if (!CommonUtils.isActivityDestroyed(activity)) {
            FragmentManager manager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Added without a tag, so it can be found later only by container id.
            transaction.add(container, fragment);
            commitTransaction(transaction);
        }

        return fragment;
    }

    public static Fragment getOrAddFragment(
            FragmentActivity activity,
            Bundle arguments,
            @IdRes int container) {
        if (CommonUtils.isActivityDestroyed(activity)) {
            return null;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        // Whatever fragment the container already holds is returned, whatever its class; only an
        // empty container gets a new fragment from the arguments.
        Fragment fragment = manager.findFragmentById(container);
        if (fragment == null) {
            fragment = addFragmentIfActive(activity, arguments, container);
        }

        return fragment;
    }

    public static void addFragment(FragmentActivity activity, Bundle arguments, String tag) {
        // No container: the fragment has no view in the activity.
        addFragmentOnce(activity, 0, arguments, tag);
    }

    /**
     * Adds the fragment that the arguments name into the container (0: none), tagged with tag. Does
     * nothing when a fragment with this tag already exists, so repeated calls add at most one.
     */
    private static void addFragmentOnce(FragmentActivity activity, @IdRes int container, Bundle arguments, String tag) {
        // The tag is checked before instantiating, so no fragment is created when one with this
        // tag exists.
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager.findFragmentByTag(tag) == null) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(container, FragmentArgs.instantiate(activity, arguments), tag);
            commitTransaction(transaction);
        }
    }

    //==================================================================================
    // Listener
    //==================================================================================

    public static <T> T requireListener(Fragment fragment, Class<T> listenerClass) {
        // Searches the parent fragments, nearest first, then the activity.
        T listener = findAncestorOfType(fragment, listenerClass);
        if (listener == null) {
            Object[] candidates = {fragment.getActivity(), fragment.getParentFragment()};
            // The message is built from the activity and the parent fragment, either of which may
            // be null.
            throw new ClassCastException(
                    StringUtils.join(" or ", candidates)
                            + " must implement " + listenerClass.getSimpleName());
        }
        return listener;
    }

    /**
     * Same as requireListener; throws ClassCastException when no ancestor implements the type.
     */
    public static <T> T getCallback(Fragment fragment, Class<T> callbackClass) {
        return requireListener(fragment, callbackClass);
    }

    public static <T> T getListener(Fragment fragment, Class<T> listenerClass) {
        return requireListener(fragment, listenerClass);
    }

    /**
     * Null when neither a parent fragment nor the activity implements the listener.
     */
    @CheckResult
    public static <T> T findListener(Fragment fragment, Class<T> listenerClass) {
        return findAncestorOfType(fragment, listenerClass);
    }

    @CheckResult
    public static <T> T findAncestorOfType(Fragment fragment, Class<T> ancestorType) {
        // The fragment itself is not tested: the loop starts at its parent and walks up the parent
        // chain.
        Fragment search = fragment;
        do {
            search = search.getParentFragment();
            // isInstance(null) is false, so the loop ends on the null above the topmost fragment
            // without a match.
            if (ancestorType.isInstance(search)) {
                return ancestorType.cast(search);
            }
        } while (search != null);

        // The activity is checked only after every parent fragment, so a matching parent wins over
        // the activity.
        FragmentActivity activity = fragment.getActivity();
        if (ancestorType.isInstance(activity)) {
            return ancestorType.cast(activity);
        }

        return null;
    }

    //==================================================================================
    // Fragment transactions
    //==================================================================================

    @Nullable
    public static Fragment findFragmentById(FragmentActivity activity, @IdRes int id) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    public static void removeFragmentByTag(FragmentManager manager, String tag) {
        // An unknown tag gives null, which removeFragment ignores, so nothing is committed.
        removeFragment(manager, manager.findFragmentByTag(tag));
    }

    /**
     * Shows the fragment that the arguments name over the activity's content, tagged with tag; does
     * nothing when a fragment with that tag is already there.
     */
    public static void showFragmentWithTag(FragmentActivity activity, Bundle arguments, String tag) {
        addFragmentOnce(activity, android.R.id.content, arguments, tag);
    }

    public static void removeFragment(FragmentManager manager, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(fragment);
        commitTransaction(transaction);
    }

    public static void addFragment(
            FragmentManager manager,
            Fragment fragment,
            @IdRes int container,
            String tag)
    {
        FragmentTransaction transaction = manager.beginTransaction();
        // Uses add, so a fragment already in the container stays and the new one is placed over
        // it.
        transaction.add(container, fragment, tag);
        commitTransaction(transaction);
    }

    public static void replaceFragment(
            FragmentManager manager,
            Fragment fragment,
            @IdRes int container,
            String tag)
    {
        // Only reorders the arguments for replaceFragmentInManager.
        replaceFragmentInManager(manager, tag, fragment, container);
    }

    public static void replaceFragmentInManager(
            FragmentManager manager,
            String tag,
            Fragment fragment,
            @IdRes int container)
    {
        FragmentTransaction transaction = manager.beginTransaction();
        // replace removes the fragments added to the container before adding this one under tag.
        transaction.replace(container, fragment, tag);
        commitTransaction(transaction);
    }

    /**
     * Hands an activity result to each added fragment of the manager. With recursive set, the
     * result also goes down into the children of fragments that don't forward it themselves (a
     * TaggedFragment forwards it to its own children).
     */
    public static void dispatchActivityResult(FragmentManager manager, int requestCode, int resultCode,
            @Nullable Intent data, boolean recursive) {
        for (Fragment fragment : manager.getFragments()) {
            // Null entries and fragments that are not currently added get no result.
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            fragment.onActivityResult(requestCode, resultCode, data);
            if (recursive && !(fragment instanceof TaggedFragment)) {
                dispatchActivityResult(fragment.getChildFragmentManager(), requestCode, resultCode, data, true);
            }
        }
    }

    public static void commit(FragmentTransaction transaction) {
        commitTransaction(transaction);
    }

    public static void commitTransaction(FragmentTransaction transaction) {
        try {
            // commitAllowingStateLoss lets the commit run after the activity's state was saved;
            // the change can then be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Logged before being rethrown, so the caller still sees the failure.
            Log.e("i0", "IllegalStateException while commiting fragment transaction", e);
            throw e;
        }
    }
}
