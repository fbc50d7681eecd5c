package com.obbevio.live.stream.publish.summary;

import com.obbevio.api.v1.model.Stream;

/**
 * The ended stream and how many replays its broadcaster has.
 */
public class StreamPublishSummaryInfo {
    public final Stream stream;
    public final int replayCount;

    public StreamPublishSummaryInfo(Stream stream, int replayCount) {
        this.stream = stream;
        this.replayCount = replayCount;
    }
}
