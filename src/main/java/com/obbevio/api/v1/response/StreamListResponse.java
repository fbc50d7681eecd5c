package com.obbevio.api.v1.response;

import com.google.gson.annotations.SerializedName;
import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of streams, with how many streams the whole list holds.
 */
public class StreamListResponse extends CursorResponse<Stream> {

    @SerializedName("totalCount")
    public int totalCount;

    public int totalCount() {
        return totalCount;
    }

    /**
     * The page's streams that are live now.
     */
    public List<Stream> liveStreams() {
        List<Stream> streams = new ArrayList<>();
        for (Stream stream : items) {
            if (stream.status() == StreamStatus.LIVE) {
                streams.add(stream);
            }
        }
        return streams;
    }

    /**
     * The page's streams that have ended: replays, and those still being processed into one.
     */
    public List<Stream> replayOrProcessingStreams() {
        List<Stream> streams = new ArrayList<>();
        for (Stream stream : items) {
            if (stream.status() == StreamStatus.REPLAY || stream.status() == StreamStatus.PROCESSING) {
                streams.add(stream);
            }
        }
        return streams;
    }
}
