package com.obbevio.live.profile.callback;

/**
 * Opens the live broadcast with the given id.
 */
public interface OnNavigateToPlayStream {
    void navigateToPlayStream(String liveBroadcastId);
}
