package com.obbevio.live.profile.callback;

/**
 * Opens the full list of the user's streams.
 */
public interface OnNavigateToSeeAllStreams {
    void onNavigateToSeeAllStreams();
}
