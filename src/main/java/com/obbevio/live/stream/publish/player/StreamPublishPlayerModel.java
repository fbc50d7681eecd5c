/*
 * Supplies the broadcast player presenter with the publish URL and with Rx streams for server
 * calls. Every server call uses the stream id read once from the publish model's stream.
 * Heartbeat, stop and the retry delay all pass through the shared scheduler transformer. Pause
 * calls the repo directly and returns nothing to observe.
 */
package com.obbevio.live.stream.publish.player;

import com.obbevio.api.v1.response.StreamStopResponse;
import com.obbevio.data.StreamsRepo;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.rx.Result;
import com.obbevio.rx.RxScheduler;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class StreamPublishPlayerModel implements StreamPublishPlayerMvp.Model {

    public final StreamPublishModel publishModel;

    public final StreamsRepo streamsRepo;

    public final RxScheduler scheduler;

    public final String streamId;

    public StreamPublishPlayerModel(StreamPublishModel publishModel,
            StreamsRepo streamsRepo,
            RxScheduler scheduler) {
        this.publishModel = publishModel;
        this.streamsRepo = streamsRepo;
        this.scheduler = scheduler;

        // The id is read once here, so every later repo call targets the stream held at
        // construction.
        this.streamId = publishModel.stream.id();
    }

    @Override
    public Observable<Result> heartBeat() {
        // repeatWhen waits 5 seconds after each heartbeat completes, then resubscribes. A call
        // therefore goes out about every 5 seconds plus its own duration, until the subscriber
        // unsubscribes.
        return streamsRepo.heartbeat(streamId).repeatWhen(notifications -> notifications.flatMap(v -> Observable.timer(5L, TimeUnit.SECONDS)))
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public void pauseStream() {
        streamsRepo.pause(streamId);
    }

    @Override
    public String publishUrl() {
        return publishModel.stream.url();
    }

    @Override
    public Observable retry() {
        // Emits once after 3 seconds; the presenter restarts publishing on that emission.
        return Observable.timer(3L, TimeUnit.SECONDS)
            .compose(scheduler.composeSchedulers());
    }

    @Override
    public Observable<StreamStopResponse> stopStream() {
        return streamsRepo.stop(streamId)
            .compose(scheduler.composeSchedulers());
    }
}
