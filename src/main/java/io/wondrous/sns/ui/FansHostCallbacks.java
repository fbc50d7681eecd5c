/*
 * Adds no members of its own and only extends StickyHeaderCallback.
 */
package io.wondrous.sns.ui;

import com.meetme.util.android.StickyHeaderCallback;

public interface FansHostCallbacks extends StickyHeaderCallback { }
