package com.obbevio.live.profile.secondary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.recycler.DataDiff;

/**
 * One loaded page of a user's streams: the user, the live streams and the replays loaded so far,
 * the user's stream count and the cursor of the next page (null after the last).
 */
public class SecondaryStreamsResult {
    public final User user;
    public final DataDiff<Stream> liveStreams;
    public final DataDiff<Stream> replayStreams;
    public final int totalCount;
    public final String nextCursor;

    public SecondaryStreamsResult(User user, DataDiff<Stream> liveStreams, DataDiff<Stream> replayStreams,
            int totalCount, String nextCursor) {
        this.user = user;
        this.liveStreams = liveStreams;
        this.replayStreams = replayStreams;
        this.totalCount = totalCount;
        this.nextCursor = nextCursor;
    }
}
