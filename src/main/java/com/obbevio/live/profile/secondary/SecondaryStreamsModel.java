/*
 * Loads one page of a user's streams together with that user's profile, and keeps the live and
 * replay lists built up across pages. A null cursor starts over by diffing the fresh page against
 * the previous lists, while any other cursor appends the page. The lists live in the model's
 * fields, so the result for a later page depends on the pages loaded before it by the same model.
 */
package com.obbevio.live.profile.secondary;

import androidx.recyclerview.widget.DiffUtil;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.User;
import com.obbevio.api.v1.response.StreamListResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.data.UsersRepo;
import com.obbevio.live.stream.common.StreamDiffCallback.DiffFactory;
import com.obbevio.recycler.DataDiff;
import com.obbevio.recycler.ListDiffCallback;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class SecondaryStreamsModel implements SecondaryStreamsMvp.Model {

    public final StreamsRepo streamsRepo;

    public final UsersRepo usersRepo;

    public final String userId;

    public final RxScheduler scheduler;

    /**
     * Live list as of the last page processed; replaced on a first page and extended on later
     * ones.
     */
    public DataDiff<Stream> liveStreams;

    public DataDiff<Stream> replayStreams;

    public SecondaryStreamsModel(
        StreamsRepo streamsRepo,
        UsersRepo usersRepo,
        RxScheduler scheduler,
        String userId
    ) {
        this.streamsRepo = streamsRepo;
        this.usersRepo = usersRepo;
        this.scheduler = scheduler;
        this.userId = userId;
        DiffFactory diffFactory = new DiffFactory();
        // Both lists start empty and share one diff factory, so the first page is diffed against
        // an empty list.
        liveStreams = DataDiff.empty(diffFactory);
        replayStreams = DataDiff.empty(diffFactory);
    }

    @Override
    public Observable<SecondaryStreamsResult> streams(final String cursor) {

        // combineLatest emits once both the streams page, requested 20 at a time, and the user
        // result have emitted, and again whenever either of them emits later.
        return Observable.combineLatest(
            streamsRepo.streams(userId, cursor, 20),
            usersRepo.userResult(userId), new Func2<StreamListResponse, Result<User>, SecondaryStreamsResult>() {
                @Override
                public SecondaryStreamsResult call(StreamListResponse response, Result<User> userResult) {
                    // A user result without data turns into an error on the returned observable
                    // instead of a result.
                    if (!userResult.hasData()) {
                        throw new RuntimeException("Can't load user");
                    }

                    // The first page replaces the lists, later pages are appended
                    if (cursor == null) {
                        List<Stream> liveItems = response.liveStreams();
                        ListDiffCallback.Factory liveFactory = liveStreams.factory;
                        // For example, 3 old live streams against a new page of 2 give a result
                        // describing the removal and any changes, which is kept in the new
                        // DataDiff together with the page's items.
                        DiffUtil.DiffResult liveResult =
                            DiffUtil.calculateDiff(liveFactory.create(liveStreams.items, liveItems));
                        liveStreams = new DataDiff<>(liveItems, liveResult, liveFactory);

                        List<Stream> replayItems = response.replayOrProcessingStreams();
                        ListDiffCallback.Factory replayFactory = replayStreams.factory;
                        DiffUtil.DiffResult replayResult =
                            DiffUtil.calculateDiff(replayFactory.create(replayStreams.items, replayItems));
                        replayStreams = new DataDiff<>(replayItems, replayResult, replayFactory);
                    } else {
                        liveStreams = liveStreams.append(response.liveStreams());
                        replayStreams = replayStreams.append(response.replayOrProcessingStreams());
                    }

                    // The result carries the lists as held in the fields after this page, together
                    // with the total count and next cursor from this response.
                    return new SecondaryStreamsResult(
                        userResult.data,
                        liveStreams,
                        replayStreams,
                        response.totalCount(),
                        response.nextCursor()
                    );
                }
            }).compose(scheduler.<SecondaryStreamsResult>composeSchedulers());
    }
}
