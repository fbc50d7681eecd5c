package com.obbevio.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class FragmentToggler {

    /**
     * Does nothing once the activity is no longer alive. The tag is the only key: any fragment
     * found under it is treated as the toggled one, whatever its class.
     */
    public static void toggleFragment(FragmentActivity activity, Bundle arguments, String tag) {
        if (!CommonUtils.isContextAlive(activity)) {
            return;
        }

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            if (CommonUtils.isContextAlive(activity)) {
                fragment = ParentComponent.createFragment(activity, arguments);
                FragmentManager fm = activity.getSupportFragmentManager();
                androidx.fragment.app.a_2 transaction = android.support.v4.media.g.e(fm, fm);
                // Targets android.R.id.content, the activity's root content view, so the activity
                // needs no container of its own.
                transaction.j(
                        fragment,
                        android.R.id.content,
                        1,
                        tag
                );
                transaction.e(tag);
                FragmentUtils.commitTransaction(transaction);
            }
        } else {
            FragmentManager fm = fragment.getFragmentManager();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fm);
            transaction.u(fragment);
            FragmentUtils.commitTransaction(transaction);
        }
    }
}
