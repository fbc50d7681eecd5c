/*
 * Writes the live fragment hierarchy as indented text into a Crashlytics custom key. The caller
 * sets crashKey, fragmentManager and builder, then calls report, which clears and reuses the
 * builder and records any exception instead of throwing it.
 */
package com.obbevio.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.List;

public class FragmentManagerMonitor {

    public String crashKey;

    public FragmentManager fragmentManager;
    public StringBuilder builder;

    public static void report(FragmentManagerMonitor monitor) {
        try {
            monitor.builder.setLength(0);

            monitor.appendFragmentTree(monitor.builder, monitor.fragmentManager, 1);

            FirebaseCrashlytics.getInstance().setCustomKey(monitor.crashKey, monitor.builder.toString());

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void appendFragmentTree(StringBuilder builder, FragmentManager fragmentManager, int tabCount) {

        if (fragmentManager == null) {
            return;
        }

        List fragments = fragmentManager.getFragments();

        if (fragments == null) {
            return;
        }

        for (Iterator i = fragments.iterator(); i.hasNext(); ) {

            Fragment fragment = (Fragment) i.next();

            if (fragment == null) {
                continue;
            }

            String fragmentName = fragment.getClass().getSimpleName();

            if ("SupportRequestManagerFragment".equals(fragmentName)) {
                continue;
            }

            // Indents two spaces per level; the top level starts at 1, so root fragments get two
            // spaces.
            for (int k = 0; k < tabCount; k++) {
                builder.append("  ");
            }

            // Removes every "Fragment" substring, so ProfileFragment is listed as "Profile".
            fragmentName = fragmentName.replace("Fragment", "");

            builder.append(fragmentName);
            builder.append("\n");

            // Recurses only into added fragments, because getChildFragmentManager throws on a
            // fragment that is not attached.
            if (fragment.isAdded()) {
                appendFragmentTree(builder, fragment.getChildFragmentManager(), tabCount + 1);
            }
        }
    }
}
