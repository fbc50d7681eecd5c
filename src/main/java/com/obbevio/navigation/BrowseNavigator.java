/*
 * A single call that takes the user to the browse screen.
 */
package com.obbevio.navigation;

public interface BrowseNavigator {
    void navigateToBrowse();
}
