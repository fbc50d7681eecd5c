/*
 * Enumerates the empty-feed cases, each pairing a message string resource with a button label
 * resource.
 */
package io.wondrous.sns.feed2;

import androidx.annotation.StringRes;

import io.wondrous.sns.core.R;

public enum LiveFeedEmptyType {

    CHANGE_FILTERS(R.string.sns_empty_broadcast_filters_used, R.string.sns_empty_broadcast_change_filters_button),
    FOLLOWING_TAB(R.string.sns_empty_broadcasts_following, R.string.sns_view_trending_broadcast),
    /**
     * START_BROADCAST carries -1 instead of a message resource, so code reading messageStringId
     * must check it before resolving it as a string.
     */
    START_BROADCAST(-1, R.string.sns_start_broadcast);

    @StringRes
    public final int messageStringId;
    @StringRes
    public final int buttonStringId;

    LiveFeedEmptyType(@StringRes int messageStringId, @StringRes int buttonStringId) {
        this.messageStringId = messageStringId;
        this.buttonStringId = buttonStringId;
    }
}
