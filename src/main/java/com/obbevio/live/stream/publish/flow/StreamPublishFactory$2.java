/*
 * A publish-player view that builds its presenter from the live stream's publish model plus the
 * factory's stream repo and scheduler. Both factory methods construct the same presenter-and-model
 * pair. Each call makes a fresh pair rather than returning a cached one.
 */
package com.obbevio.live.stream.publish.flow;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.live.stream.publish.player.StreamPublishPlayerModel;
import com.obbevio.live.stream.publish.player.StreamPublishPlayerMvp;
import com.obbevio.live.stream.publish.player.StreamPublishPlayerPresenter;
import com.obbevio.live.stream.publish.player.StreamPublishPlayerView;

public class StreamPublishFactory$2 extends StreamPublishPlayerView {
    /**
     * Read each time a presenter is created, so it must be assigned before either factory method
     * is called.
     */
    public StreamPublishModel model;
    public StreamPublishFactory factory;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new StreamPublishPlayerPresenter(
                new StreamPublishPlayerModel(model, factory.streamsRepo, factory.rxScheduler)
        );
    }

    @NonNull
    @Override
    public StreamPublishPlayerMvp.Presenter createInjectedPresenter() {
        return new StreamPublishPlayerPresenter(
                new StreamPublishPlayerModel(model, factory.streamsRepo, factory.rxScheduler)
        );
    }
}
