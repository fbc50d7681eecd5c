/*
 * Shows fragments in one container of an activity and keeps the activity title in step with the
 * back stack. Builders created here carry primaryUserId and a title resource, and they call back
 * into add or replace, which resolve the title to a string. replace commits a back stack
 * transaction with that string as its breadcrumb title. The listener set up in each constructor
 * reads the breadcrumb title of the top entry, so the title stored by replace is what the activity
 * shows after a push or pop.
 */
package com.obbevio.fragment.content;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obbevio.R;
import com.obbevio.fragment.TaggedFragment;
import com.obbevio.util.FragmentBuilder;
import com.obbevio.util.FragmentUtils;
import com.obbevio.util.TaggedUtility;

import java.util.ArrayList;

public class ContentManagerImpl extends ContentManager {

    //region Field

    public final Activity activity;

    /**
     * Set only by the FragmentActivity constructor; the other constructor leaves it null, so
     * builders created from such an instance carry a null primary user id.
     */
    public String primaryUserId;

    public FragmentManager fragmentManager;

    /**
     * Id of the view that add, replace and ContentBuilder.launch put fragments into.
     */
    public int containerId;

    //endregion Field

    //region Constructor

    public ContentManagerImpl(FragmentActivity activity, String primaryUserId) {
        this.activity = activity;
        // Uses the activity's support fragment manager and the fixed screen_content container.
        fragmentManager = activity.getSupportFragmentManager();
        containerId = R.id.screen_content;
        this.primaryUserId = primaryUserId;
        registerBackStackListener();
    }

    /**
     * Lets the caller pick the fragment manager and container; primaryUserId is not set here.
     */
    public ContentManagerImpl(Activity activity, FragmentManager fragmentManager, @IdRes int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        registerBackStackListener();
    }

    //endregion Constructor

    //region Override Methods

    @Override
    public MessagesContentBuilder createMessagesBuilder() {
        return new MessagesContentBuilder(this, primaryUserId, R.string.title_activity_messaging);
    }

    @Override
    public boolean popBackStack() {
        // Returns true whenever entries exist, even when the pop is skipped because state is
        // already saved, so the caller treats the back press as handled. FragmentManager throws
        // IllegalStateException for a pop after state is saved. With no entries it returns false.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            if (!fragmentManager.isStateSaved()) {
                fragmentManager.popBackStack();
            }
            return true;
        }
        return false;
    }

    @Override
    public ProfileContentBuilder createProfileBuilder() {
        return new ProfileContentBuilder(this, primaryUserId, R.string.title_activity_profile);
    }

    @Override
    public void add(Bundle args, @StringRes int titleResId) {
        // Same setup as replace, but the transaction is left to FragmentBuilder.addToStack.
        FragmentBuilder builder = new FragmentBuilder(activity);
        builder.fragmentManager = fragmentManager;
        builder.withState(args);
        builder.backStackName = builder.context.getString(titleResId);
        builder.addToStack(containerId);
    }

    @Override
    public void replace(Bundle args, @StringRes int titleResId) {
        FragmentBuilder builder = new FragmentBuilder(activity);
        builder.fragmentManager = fragmentManager;
        builder.withState(args);
        builder.backStackName = builder.context.getString(titleResId);
        // withState made builder.fragment, which the transaction and the class name below take.
        FragmentTransaction transaction = builder.fragmentManager.beginTransaction();
        transaction.replace(containerId, builder.fragment, builder.tag);
        // The entry is named after the fragment's simple class name, while the title goes into the
        // breadcrumb title that the back stack listener reads.
        transaction.addToBackStack(builder.fragment.getClass().getSimpleName());
        transaction.setBreadCrumbTitle(builder.backStackName);
        FragmentUtils.commit(transaction);
    }

    //endregion Override Methods

    //region Helper Methods

    public final void registerBackStackListener() {
        // Skips registration when there is no fragment manager, as for ContentManagerNoop, which
        // passes null.
        if (fragmentManager == null) {
            return;
        }
        final FragmentManager.OnBackStackChangedListener listener = () -> {
            int stackSize = fragmentManager.getBackStackEntryCount();
            // Example: with two entries the listener reads entry 1, the top one, and shows its
            // breadcrumb title; a null title leaves the current activity title as it is.
            if (stackSize > 0) {
                FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(stackSize - 1);
                CharSequence breadCrumbTitle = backStackEntry.getBreadCrumbTitle();
                // Setting the title is skipped once TaggedUtility reports the activity as
                // destroyed.
                if (!TaggedUtility.isActivityDestroyed(activity)) {
                    if (breadCrumbTitle != null) {
                        activity.setTitle(breadCrumbTitle);
                    }
                }
            } else {
                // An empty stack has no breadcrumb to read, so the title falls back to the
                // TaggedFragment in the container; any other fragment, or none, leaves the title
                // unchanged.
                Fragment fragment = fragmentManager.findFragmentById(containerId);
                if (fragment instanceof TaggedFragment) {
                    activity.setTitle(((TaggedFragment) fragment).getTitleResId());
                }
            }
        };
        // Each call registers one more listener.
        fragmentManager.addOnBackStackChangedListener(listener);
    }

    //endregion Helper Methods

}
