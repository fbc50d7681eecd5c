package com.obbevio.live.stream.play.live.summary;

import com.obbevio.api.v1.model.Stream;

/**
 * What the live summary shows once loaded: the stream, the broadcaster's friend count and how many
 * streams the broadcaster has made.
 */
public class StreamLiveSummaryInfo {
    public final Stream stream;
    public final int friendsCount;
    public final int broadcastsCount;

    public StreamLiveSummaryInfo(Stream stream, int friendsCount, int broadcastsCount) {
        this.stream = stream;
        this.friendsCount = friendsCount;
        this.broadcastsCount = broadcastsCount;
    }
}
