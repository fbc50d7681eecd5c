/*
 * A single call that takes the user to the inbox screen.
 */
package com.obbevio.navigation;

public interface InboxNavigator {
    void navigateToInbox();
}
