package com.obbevio.util;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BackstackUtils {
    /**
     * Does nothing once the activity is no longer alive.
     */
    public static void popAllBackStack(FragmentActivity fragmentActivity) {
        FragmentManager fragMan = fragmentActivity.getSupportFragmentManager();

        if (TaggedUtility.isContextAlive(fragmentActivity)) {
            if (fragMan != null) {
                fragMan.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }
    /**
     *  This is a quick freebie method for showing a fragment and setting it's args
     *
     */
    public static void showFragment(FragmentActivity fragmentActivity, Bundle args, @IdRes int fragmentContainerId, String fragmentTag) {
        // Adds a new fragment under fragmentTag on the back stack, or shows the fragment already
        // registered under that tag.
        if (!TaggedUtility.isContextAlive(fragmentActivity)) {
            return;
        }
        FragmentManager fMan = fragmentActivity.getSupportFragmentManager();
        Fragment existingFrag = fMan.findFragmentByTag(fragmentTag);

        if (existingFrag == null) {
            if (TaggedUtility.isContextAlive(fragmentActivity)) {
                Fragment fragment = FragmentState.instantiateFragment(fragmentActivity, args);

                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();

                // add the new fragment to the container
                transaction.add(fragmentContainerId, fragment, fragmentTag);
                // The back stack entry uses the tag as its name, so popping it undoes this add.
                transaction.addToBackStack(fragmentTag);
                FragmentUtils.commit(transaction);
            }
        } else {
            // Uses the existing fragment's own manager, which is checked against the transaction's
            // below.
            FragmentManager fMan2 = existingFrag.getFragmentManager();
            FragmentTransaction transaction = fMan2.beginTransaction();
            FragmentManager attachedManager = existingFrag.getFragmentManager();
            // Throws rather than commit a show for a fragment attached to another FragmentManager.
            if (attachedManager != null && attachedManager != fMan2) {
                throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                        + existingFrag.toString() + " is already attached to a FragmentManager.");
            }
            // show the existing fragment
            transaction.show(existingFrag);
            FragmentUtils.commit(transaction);
        }
    }

    /**
     * Adds the fragment that the args describe to the container, on the back stack under the
     * tag; does nothing once the activity is no longer alive.
     */
    public static void addToBackstack(FragmentActivity fragmentActivity, Bundle args, @IdRes int fragmentContainerId, String fragmentTag) {
        if (!TaggedUtility.isContextAlive(fragmentActivity)) {
            return;
        }
        Fragment fragment = FragmentState.instantiateFragment(fragmentActivity, args);
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
        transaction.add(fragmentContainerId, fragment, fragmentTag);
        transaction.addToBackStack(fragmentTag);
        FragmentUtils.commit(transaction);
    }

    /**
     * Pops the top back stack entry; does nothing once the activity is no longer alive.
     */
    public static void popBackstack(FragmentActivity fragmentActivity) {
        if (TaggedUtility.isContextAlive(fragmentActivity)) {
            fragmentActivity.getSupportFragmentManager().popBackStack();
        }
    }
}
