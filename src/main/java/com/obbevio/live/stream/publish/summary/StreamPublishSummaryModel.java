/*
 * Builds the summary data for a finished broadcast by pairing the stream it already holds with the
 * broadcaster's stream count from the repo. The pair arrives on the shared schedulers as one
 * StreamPublishSummaryInfo.
 */
package com.obbevio.live.stream.publish.summary;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.data.StreamsRepo;
import com.obbevio.rx.RxScheduler;

import rx.Observable;
import rx.functions.Func2;

public class StreamPublishSummaryModel implements StreamPublishSummaryMvp.Model {

    public final Stream streamData;

    public StreamsRepo streamsRepo;

    public RxScheduler scheduler;

    public StreamPublishSummaryModel(Stream streamData, StreamsRepo streamsRepo, RxScheduler scheduler) {
        this.streamData = streamData;
        this.streamsRepo = streamsRepo;
        this.scheduler = scheduler;
    }

    @Override
    public Observable<StreamPublishSummaryInfo> stream() {
        // zip emits only when both sources have produced a value. Because just emits a single
        // item, at most one info comes out, and a repo error fails the whole result.
        return Observable.zip(Observable.just(streamData), streamsRepo.streamsCount(streamData.broadcaster().userId()), new Func2<Stream, Integer, StreamPublishSummaryInfo>() {
            @Override
            public StreamPublishSummaryInfo call(Stream stream, Integer count) {
                return new StreamPublishSummaryInfo(stream, count);
            }
        }).compose(scheduler.composeSchedulers());
    }
}
