/*
 * A single call that takes the user to the stream publishing screen.
 */
package com.obbevio.navigation;

public interface StreamPublishNavigator {
    void navigateToStreamPublish();
}
