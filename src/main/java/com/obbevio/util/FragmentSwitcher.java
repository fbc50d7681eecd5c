package com.obbevio.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * This class provides a simple way to switch between fragments on one container.
 *
 * <h3>Initialization</h3>
 * <i>1.</i> Call {@link #create} to instantiate</br>
 * <i>2.</i> Call {@link #attachToActivity} or {@link #attachToFragment}</br>
 * <i>3.</i> Call {@link #initFragment}
 *
 * <h3>Usage</h3>
 * FragmentSwitcher can be used to perform multiple transaction operations with a fragment
 * once it's been initialized.
 * <ol>
 *   <li>Use {@link #showFragment(int)} to add the fragment unless the container already holds
 *   a fragment of the same class.</li>
 *   <li>Use {@link #replaceFragment(int)} to add the fragment without checking the container.</li>
 *   <li>Use {@link #addFragmentIfMissing(int)} to commit the fragment through
 *   {@link FragmentUtils#replaceFragmentInManager} unless the container already holds a fragment
 *   of the same class.</li>
 *   <li>Use {@link #addWithBackStack(int)} to add the fragment and record the transaction under
 *   the fragment's class name.</li>
 * </ol>
 */
public final class FragmentSwitcher {

    /**
     * These fields stay public and unset until an attach call; fragmentTag and backStackName stay
     * null unless a caller assigns them.
     */
    public FragmentManager fragmentManager;
    public Fragment fragment;
    public Context context;
    public String fragmentTag;
    public String backStackName;

    /**
     * Leaves context null, so initFragment fails its check until attachToActivity or
     * attachToFragment has run.
     */
    private FragmentSwitcher() { }

    public FragmentSwitcher(Context context) {
        this.context = context;
    }

    /**
     * The returned instance has no context or manager; follow the order in the class docs.
     */
    public static FragmentSwitcher create() { return new FragmentSwitcher(); }

    /**
     * Adds the initialized fragment to the container without checking what the container
     * currently holds.
     */
    public Fragment replaceFragment(@IdRes int container) {
        // Throws before any transaction is built if the manager or the fragment is still unset.
        checkInitialized();
        FragmentManager fm = fragmentManager;

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(container, fragment, fragmentTag);
        FragmentUtils.commitTransaction(transaction);

        return fragment;
    }

    /**
     * Requires a context, so it must run after an attach call; each call replaces the held
     * fragment, and later transactions use the new one.
     */
    public void initFragment(Bundle arguments) {
        Preconditions.checkNotNullWithMessage(context, "Please set a context first!");
        fragment = FragmentArgs.instantiate(context, arguments);
    }

    /**
     * Adds the initialized fragment to the container. If the container already holds a fragment
     * of the same class, that fragment is returned and nothing is committed.
     */
    public Fragment showFragment(@IdRes int container) {
        checkInitialized();
        FragmentManager fm = fragmentManager;

        Fragment existingFragment = fm.findFragmentById(container);
        // The match is on the exact class, so an instance of a subclass or superclass does not
        // count; on a match the held fragment is left uncommitted.
        if (existingFragment != null && existingFragment.getClass() == fragment.getClass()) {
            return existingFragment;
        }

        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(container, fragment, fragmentTag);
        FragmentUtils.commitTransaction(transaction);

        return fragment;
    }

    /**
     * If the container already holds a fragment of the same class, that fragment is returned.
     * Otherwise the initialized fragment is committed through
     * {@link FragmentUtils#replaceFragmentInManager}.
     */
    public Fragment addFragmentIfMissing(@IdRes int container) {
        checkInitialized();
        FragmentManager fm = fragmentManager;

        Fragment existingFragment = fm.findFragmentById(container);
        if (existingFragment != null && existingFragment.getClass() == fragment.getClass()) {
            return existingFragment;
        }

        FragmentUtils.replaceFragmentInManager(
                fm,
                fragmentTag,
                fragment,
                container
        );

        return fragment;
    }

    /**
     * Sets the context to the fragment's context and uses its
     * {@link Fragment#getChildFragmentManager}.
     */
    public void attachToFragment(Fragment fragment) {
        // getContext() is null while the given fragment is not attached to a host, and
        // initFragment would then fail its context check.
        context = fragment.getContext();
        fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Sets the context to {@code activity} and gets the activity's support
     * fragment manager ({@link FragmentActivity#getSupportFragmentManager}).
     */
    public void attachToActivity(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void checkInitialized() {
        // The manager is checked first, so a switcher with neither set reports the manager.
        Preconditions.checkNotNullWithMessage(fragmentManager, "Please initialize fragment manager first!");
        Preconditions.checkNotNullWithMessage(fragment, "Please initialize fragment first!");
    }

    /**
     * Attach the fragment to the container and add the transaction
     * to the {@link FragmentManager}'s back stack.
     */
    public void addWithBackStack(@IdRes int container) {
        checkInitialized();
        FragmentManager fm = fragmentManager;
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(container, fragment, fragmentTag);

        // title of the back stack entry
        // Stays null unless a caller set backStackName before this call.
        transaction.setBreadCrumbTitle(backStackName);
        transaction.addToBackStack(fragment.getClass().getSimpleName());

        FragmentUtils.commitTransaction(transaction);
    }
}
