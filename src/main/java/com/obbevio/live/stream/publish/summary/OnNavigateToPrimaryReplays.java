package com.obbevio.live.stream.publish.summary;

/**
 * Opens the broadcaster's own replays from the broadcast summary.
 */
public interface OnNavigateToPrimaryReplays {
    void navigateToPrimaryReplays();
}
