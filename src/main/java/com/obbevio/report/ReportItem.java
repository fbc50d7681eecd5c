package com.obbevio.report;

import com.obbevio.api.v1.model.room.MessageItem;
import com.obbevio.api.v1.model.room.UserEventItem;

/**
 * What a report about a user in a stream carries to the report screen: where it was started, the
 * reported user, the stream, and for a chat comment the time it was sent.
 */
public class ReportItem {
    public final String source;
    public final String userId;
    public final String streamId;
    public final String displayName;
    public final String commentTime;

    public ReportItem(Builder builder) {
        source = builder.source;
        userId = builder.userId;
        streamId = builder.streamId;
        displayName = builder.displayName;
        commentTime = builder.commentTime;
    }

    /**
     * The report for the user of a room event selected in the stream's chat; a comment also gives
     * its time.
     */
    public static ReportItem fromUserEvent(UserEventItem item, String streamId) {
        Builder builder = new Builder();
        builder.source = "profile_miniview";
        builder.userId = item.user().userId();
        builder.streamId = streamId;
        builder.displayName = item.user().displayName();
        if (item instanceof MessageItem) {
            builder.commentTime = String.valueOf(((MessageItem) item).timestamp());
        }
        return builder.build();
    }

    public static class Builder {
        public String source;
        public String userId;
        public String streamId;
        public String displayName;
        public String commentTime;

        public ReportItem build() {
            return new ReportItem(this);
        }
    }
}
