package com.obbevio.live.profile.callback;

import com.obbevio.api.v1.model.Stream;

/**
 * Opens the given stream to watch, live or as a replay.
 */
public interface OnNavigateToWatchStream {
    void onNavigateToWatchStream(Stream stream);
}
