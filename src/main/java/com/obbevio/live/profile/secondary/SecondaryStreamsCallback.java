package com.obbevio.live.profile.secondary;

import com.obbevio.api.v1.model.Stream;

/**
 * Opens a stream of the user's profile to watch, or the report screen for it.
 */
public interface SecondaryStreamsCallback {
    void onNavigateToWatchStream(Stream stream);

    void onNavigateToReportStream(Stream stream);
}
