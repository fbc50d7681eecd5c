package com.meetme.util.android;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Puts one fragment into a container of an activity or a parent fragment. Set the fragment
 * manager (directly or through {@link #fromActivity}, {@link #fromChildFragmentManager}), the
 * fragment and its tag, then add it.
 */
public class FragmentBuilder {
    public Context context;
    public FragmentActivity activity;
    public FragmentManager fragmentManager;
    public Fragment fragment;
    public String tag;

    public FragmentBuilder(Context context) {
        this.context = context;
    }

    public static FragmentBuilder builder(Context context) {
        return new FragmentBuilder(context);
    }

    public static FragmentBuilder forContext(Context context) {
        return new FragmentBuilder(context);
    }

    /** Uses the activity's fragment manager. */
    public FragmentBuilder fromActivity(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        return this;
    }

    public FragmentBuilder activity(@NonNull FragmentActivity activity) {
        return fromActivity(activity);
    }

    public FragmentBuilder forActivity(@NonNull FragmentActivity activity) {
        return fromActivity(activity);
    }

    /** Uses the child fragment manager of {@code parent}. */
    public FragmentBuilder fromChildFragmentManager(@NonNull Fragment parent) {
        this.fragmentManager = parent.getChildFragmentManager();
        return this;
    }

    public FragmentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public FragmentBuilder tag(String tag) {
        this.tag = tag;
        return this;
    }

    /** Throws {@link IllegalStateException} unless a fragment manager and a fragment are set. */
    public void validate() {
        if (fragmentManager == null) {
            throw new IllegalStateException("No fragment manager set");
        }
        if (fragment == null) {
            throw new IllegalStateException("No fragment set");
        }
    }

    /** Adds the fragment to the container and returns it. */
    public Fragment add(@IdRes int containerId) {
        validate();
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
        return fragment;
    }

    public Fragment commitAdd(@IdRes int containerId) {
        return add(containerId);
    }

    /** Returns the fragment already in the container, else adds this one and returns it. */
    public Fragment findOrAdd(@IdRes int containerId) {
        validate();
        Fragment existing = fragmentManager.findFragmentById(containerId);
        return existing != null ? existing : add(containerId);
    }

    /**
     * Returns the fragment already added under the tag (attaching it again if it was detached),
     * else adds this one and returns it.
     */
    public Fragment reuseOrAttachFragment(@IdRes int containerId) {
        validate();
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing == null) {
            return add(containerId);
        }
        if (existing.isDetached()) {
            fragmentManager.beginTransaction().attach(existing).commit();
        }
        return existing;
    }

    /** Replaces whatever the container holds with the fragment and returns it. */
    public Fragment replaceFragment(@IdRes int containerId) {
        validate();
        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit();
        return fragment;
    }
}
