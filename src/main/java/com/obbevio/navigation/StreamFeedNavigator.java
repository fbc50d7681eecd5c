/*
 * A single call that takes the user to the live stream feed.
 */
package com.obbevio.navigation;

public interface StreamFeedNavigator {
    void navigateToStreamFeed();
}
