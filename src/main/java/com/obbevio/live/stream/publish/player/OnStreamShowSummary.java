package com.obbevio.live.stream.publish.player;

import com.obbevio.api.v1.model.Stream;

/**
 * Told when the publisher's player asks to show the summary of the stream that ended.
 */
public interface OnStreamShowSummary {
    void onStreamShowSummary(Stream stream);
}
