/*
 * Loads one user's streams page by page from StreamsRepo and keeps the merged, sorted list in
 * streams. load replaces the list when the cursor is null and appends to it otherwise. It then
 * sorts with ProfileStreamsComparator, computes a DiffUtil result against the previous list, and
 * stores the emitted StreamsModel through doOnNext. deleteStream removes the stream from that
 * cached list and asks the repo to delete it.
 */
package com.obbevio.live.profile.primary;

import androidx.recyclerview.widget.DiffUtil;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.data.StreamsRepo;
import com.obbevio.live.profile.common.ProfileStreamsComparator;
import com.obbevio.live.stream.common.StreamDiffCallback;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;

public class PrimaryStreamsModel implements PrimaryStreamsMvp.Model {

    public final StreamsRepo streamsRepo;
    public final String userId;
    public final RxScheduler scheduler;
    public final Comparator<Stream> comparator;
    /**
     * The number of streams requested from the repo per page.
     */
    public int pageSize = 20;
    /**
     * Null until the first page is emitted; load treats null as an empty old list.
     */
    public List<Stream> streams;

    public PrimaryStreamsModel(String userId, StreamsRepo streamsRepo, RxScheduler scheduler) {
        this.streamsRepo = streamsRepo;
        this.userId = userId;
        this.scheduler = scheduler;

        comparator = new ProfileStreamsComparator();
    }

    public void setStreams(StreamsModel streamsModel) {
        streams = streamsModel.streams;
    }

    @Override
    public Observable<Result<Boolean>> deleteStream(Stream stream) {
        // The cached list changes at once, before the returned delete observable is subscribed to
        // or completes.
        streams.remove(stream);
        return streamsRepo.delete(stream.id()).compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<StreamsModel> load(String cursor) {
        return streamsRepo.streams(userId, cursor, pageSize)
                .map(response -> {
                    List<Stream> oldStreams = streams != null ?
                            streams : Collections.emptyList();
                    List<Stream> streams;
                    // A null cursor means the first page or a refresh, so the response items
                    // replace everything loaded before.
                    if (cursor == null) {
                        streams = response.items();
                    } else {
                        // Next page: append the new items to the ones already loaded
                        List<Stream> newStreams = response.items();
                        // Example: 20 cached streams plus a page of 20 give a new list of 40,
                        // which is then sorted as a whole.
                        streams = new ArrayList<>(oldStreams.size() + newStreams.size());
                        streams.addAll(oldStreams);
                        streams.addAll(newStreams);
                    }
                    Collections.sort(streams, comparator);
                    // The diff compares the old list with the sorted new one; on a first load the
                    // old list is empty, so every stream counts as inserted.
                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new StreamDiffCallback(oldStreams, streams));
                    int liveCount = response.liveStreams().size();
                    int totalCount = response.totalCount();
                    // liveCount comes from this response only; for example, totalCount 35 with 2
                    // live streams gives replayCount 33.
                    int replayCount = totalCount - liveCount;
                    return new StreamsModel(response.nextCursor(), streams, result, totalCount, replayCount);
                }).doOnNext(this::setStreams)
                .compose(scheduler.composeSchedulers());
    }
}
