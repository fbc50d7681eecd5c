package com.obbevio.live.profile.callback;

import com.obbevio.api.v1.model.Stream;

/**
 * Opens a stream to watch.
 */
public interface OnNavigateToWatchStream {
    void onNavigateToWatchStream(Stream stream);
}
