package com.obbevio.live.profile.callback;

/**
 * Opens the screen that starts a new broadcast.
 */
public interface OnNavigateToStartStream {
    void onNavigateToStartStream();
}
