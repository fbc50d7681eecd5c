/*
 * Collects fragment arguments for one screen and hands them to a ContentManager that shows that
 * screen. A subclass names the fragment class and fills args in its constructor and setters.
 * launch, add and replace each first ask isPrimaryUserSet, then wrap args together with the
 * fragment class through FragmentState.buildFragmentArgs. add and replace go through the manager's
 * abstract methods, while launch builds the transaction itself from the manager's activity,
 * fragment manager and container.
 */
package com.obbevio.fragment.content;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentState;
import com.obbevio.util.Preconditions;

public abstract class ContentBuilder {

    /**
     * Shared argument bundle; subclasses write their keys here before any of the three show
     * methods reads it.
     */
    public final Bundle args = new Bundle();

    public final ContentManager manager;
    public final String primaryUserId;
    /**
     * Not final, so a subclass can switch the title after construction; it is resolved to a string
     * each time a screen is shown.
     */
    @StringRes public int titleResId;

    public ContentBuilder(ContentManager manager, String primaryUserId, @StringRes int titleResId) {
        this.manager = manager;
        this.primaryUserId = primaryUserId;
        this.titleResId = titleResId;
    }

    public abstract Class<?> getFragmentClass();

    /**
     * Shows the screen only when isPrimaryUserSet returns true; otherwise the call does nothing.
     */
    public void launch() {
        if (isPrimaryUserSet()) {
            Bundle arguments = FragmentState.buildFragmentArgs(getFragmentClass(), args);
            // Builds the fragment directly from the concrete manager's activity, fragment manager and container
            ContentManagerImpl impl = (ContentManagerImpl) manager;
            FragmentBuilder builder = new FragmentBuilder(impl.activity);
            builder.fragmentManager = impl.fragmentManager;
            builder.withState(arguments);
            builder.backStackName = builder.context.getString(titleResId);
            builder.replaceFragment(impl.containerId);
        }
    }

    /**
     * Overridable gate for launch, add and replace; returns false for a null or empty
     * primaryUserId once the Preconditions check has seen it.
     */
    public boolean isPrimaryUserSet() {
        Preconditions.checkNotEmpty(primaryUserId, "Primary user is not set up content manager");
        return !TextUtils.isEmpty(primaryUserId);
    }

    /**
     * Hands the wrapped arguments and title to manager.add, so the manager decides how the
     * fragment is shown.
     */
    public void add() {
        if (isPrimaryUserSet()) {
            Bundle arguments = FragmentState.buildFragmentArgs(getFragmentClass(), args);
            manager.add(arguments, titleResId);
        }
    }

    public void replace() {
        if (isPrimaryUserSet()) {
            Bundle arguments = FragmentState.buildFragmentArgs(getFragmentClass(), args);
            manager.replace(arguments, titleResId);
        }
    }
}
