/*
 * Model side of the replay player contract, exposing joining, retrying and a stream of Stream
 * results as RxJava observables.
 */
package com.obbevio.live.stream.play.replay.player;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.rx.Result;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class StreamReplayPlayerModel implements StreamReplayPlayerMvp.Model {

    @Override
    public Observable<Stream> join() {
        throw null;
    }

    @Override
    public Observable retry() {
        Observable.timer(3L, TimeUnit.SECONDS);
        throw null;
    }

    @Override
    public Observable<Result<Stream>> stream() {
        throw null;
    }
}
