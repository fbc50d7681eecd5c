package com.obbevio.live.profile.primary;

import androidx.recyclerview.widget.DiffUtil;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.mvp.PaginatePresentationModel;

import java.util.List;

/**
 * One loaded page of the user's streams: the whole sorted list so far, its diff from the list
 * before, the user's stream count and, of those, the replays.
 */
public class StreamsModel extends PaginatePresentationModel {
    public final List<Stream> streams;
    public final DiffUtil.DiffResult diffResult;
    public final int totalCount;
    // replays among totalCount
    public final int count;

    public StreamsModel(String nextCursor, List<Stream> streams, DiffUtil.DiffResult diffResult,
            int totalCount, int count) {
        super(nextCursor, streams);
        this.streams = streams;
        this.diffResult = diffResult;
        this.totalCount = totalCount;
        this.count = count;
    }
}
