/*
 * Collects every WebView in a view hierarchy by walking ViewGroup children recursively and merging
 * the results into one set.
 */
package com.meetme.util.android;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class WebViews {

    /**
     * Searches the provided view and its subtree for web views.
     */
    public static Set<WebView> findWebViews(@Nullable View view) {
        // A null view matches neither check and yields the empty set; the singleton and empty
        // results cannot be modified.
        if (view instanceof WebView) {
            return Collections.singleton((WebView) view);
        } else if (view instanceof ViewGroup) {
            Set<WebView> result = new HashSet<>();
            ViewGroup group = (ViewGroup) view;

            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A WebView child is added without searching inside it, while nested groups are
                // searched recursively and their results merged, so duplicates collapse.
                if (child instanceof WebView) {
                    result.add((WebView) child);
                } else if (child instanceof ViewGroup) {
                    result.addAll(findWebViews(child));
                }
            }

            return result;
        } else {
            return Collections.emptySet();
        }
    }

}
