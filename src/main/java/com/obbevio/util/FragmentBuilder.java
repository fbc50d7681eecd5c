/*
 * A fluent builder for fragment transactions. The caller first sets fragmentManager through
 * fromFragment or fromActivity, then sets fragment directly or through withState (which needs a
 * context first), optionally sets tag and backStackName, and then calls one terminal method. Each
 * terminal method except findFragment runs checkInitialized before it touches the manager.
 */
package com.obbevio.util;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentBuilder {
    public Context context;
    public FragmentManager fragmentManager;
    public Fragment fragment;
    public String tag;
    public String backStackName;

    public FragmentBuilder fromFragment(Fragment base) {
        context = base.getContext();
        // Uses the child manager, so fragments added through this builder nest inside base.
        fragmentManager = base.getChildFragmentManager();
        return this;
    }

    public FragmentBuilder fromActivity(FragmentActivity activity) {
        context = activity;
        fragmentManager = activity.getSupportFragmentManager();
        return this;
    }

    public FragmentBuilder(Context context) {
        this.context = context;
    }

    public FragmentBuilder() {}

    public <T extends Fragment> T replaceFragment(@IdRes int layoutRes) {
        checkInitialized();
        FragmentUtils.replaceFragment(fragmentManager, this.fragment, layoutRes, tag);
        // The generic cast is unchecked; a mismatched T surfaces as a ClassCastException at the
        // call site.
        return (T) this.fragment;
    }

    public <T> T addToStack(@IdRes int layoutRes) {
        checkInitialized();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(layoutRes, fragment, tag);
        // backStackName is used only as the breadcrumb title, while the back stack entry is named
        // after the fragment's simple class name.
        transaction.setBreadCrumbTitle(backStackName);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        FragmentUtils.commit(transaction);
        return (T) fragment;
    }

    /**
     * Instantiates the fragment from the given state bundle
     */
    public FragmentBuilder withState(Bundle bundle) {
        Preconditions.checkNotNullWithMessage(context, "Please set a context first!");
        fragment = FragmentState.instantiateFragment(context, bundle);
        return this;
    }

    public <T extends Fragment> T findFragment(@IdRes int viewId) {
        Preconditions.checkNotNullWithMessage(fragmentManager, "Please initialize fragment manager first!");
        return (T) fragmentManager.findFragmentById(viewId);
    }

    public <T extends Fragment> T addFragment(@IdRes int viewId) {
        checkInitialized();
        Fragment added = fragmentManager.findFragmentById(viewId);
        // Reuses a fragment already in the container when its class is exactly the same; a
        // subclass or superclass does not match. In that case the existing instance is returned
        // and the builder's fragment is never added.
        if (added != null && added.getClass() == fragment.getClass()) {
            return (T) added;
        }
        FragmentUtils.addFragment(fragmentManager, fragment, viewId, tag);
        return (T) fragment;
    }

    public <T extends Fragment> T showFragment(@IdRes int viewId) {
        checkInitialized();
        Fragment added = fragmentManager.findFragmentById(viewId);
        if (added != null && added.getClass() == fragment.getClass()) {
            return (T) added;
        }
        // Unlike addFragment, a different fragment in the container is replaced instead of added
        // alongside.
        FragmentUtils.replaceFragment(fragmentManager, fragment, viewId, tag);
        return (T) fragment;
    }

    public final void checkInitialized() {
        Preconditions.checkNotNullWithMessage(fragmentManager, "Please initialize fragment manager first!");
        Preconditions.checkNotNullWithMessage(fragment, "Please initialize fragment first!");
    }
}
