/*
 * Supplies the presenter's data for one play request. join emits the stored request once and
 * completes. stream fetches the stream's state from the repository and records the paused flag
 * from each result before applying the shared schedulers. retry emits once after three seconds.
 * isPaused reads that recorded flag, so it stays false until a stream result with data arrives.
 */
package com.obbevio.live.stream.play.live.player;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.data.StreamsRepo;
import com.obbevio.live.stream.play.model.StreamPlayRequest;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class StreamLivePlayerModel implements StreamLivePlayerMvp.Model {

    public StreamPlayRequest request;
    public final StreamsRepo streamsRepo;
    public final RxScheduler scheduler;
    public boolean paused = false;

    /**
     * Results without data leave paused unchanged, so an error result keeps the last known value
     * rather than resetting it.
     */
    public Action1<Result<Stream>> streamResultAction = result -> {
        if(result.hasData()) {
            paused = result.getData().isPaused();
        }
    };

    public StreamLivePlayerModel(StreamPlayRequest request, StreamsRepo streamsRepo, RxScheduler rxScheduler) {
        this.request = request;
        this.streamsRepo = streamsRepo;
        this.scheduler = rxScheduler;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public Observable<StreamPlayRequest> join() {
        return Observable.just(request);
    }

    @Override
    public Observable retry() {
        return Observable.timer(3L, TimeUnit.SECONDS).compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<Result<Stream>> stream() {
        return streamsRepo.stream(request.streamId())
                .doOnNext(streamResultAction)
                .compose(scheduler.composeSchedulers());
    }
}
