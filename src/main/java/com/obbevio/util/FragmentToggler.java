/*
 * Toggles a fragment over the activity's content view by tag. A first call adds it, with a back
 * stack entry named after the tag, committing through FragmentUtils with state loss allowed. A
 * second call finds it by tag and removes it. Nothing happens when the activity is no longer
 * alive.
 */
package com.obbevio.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentToggler {

    public static void toggleFragment(FragmentActivity activity, Bundle arguments, String tag) {
        if (!CommonUtils.isContextAlive(activity)) {
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (CommonUtils.isContextAlive(activity)) {
                fragment = FragmentArgs.instantiate(activity, arguments);
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(
                        android.R.id.content,
                        fragment,
                        tag
                );
                transaction.addToBackStack(tag);
                FragmentUtils.commitTransaction(transaction);
            }
        } else {
            // The removal uses the manager that holds the fragment and adds no back stack entry.
            FragmentManager fm = fragment.getFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(fragment);
            FragmentUtils.commitTransaction(transaction);
        }
    }
}
