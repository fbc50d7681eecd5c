/*
 * A create-stream view whose createPresenter builds a StreamPublishCreatePresenter. The presenter
 * gets a model wired from the factory's repos and scheduler, plus the view's inherited
 * streamParams.
 */
package com.obbevio.live.stream.publish.flow;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.obbevio.live.stream.publish.create.StreamPublishCreateModel;
import com.obbevio.live.stream.publish.create.StreamPublishCreatePresenter;
import com.obbevio.live.stream.publish.create.StreamPublishCreateView;

public class StreamPublishFactory$1 extends StreamPublishCreateView {
    /**
     * Must be set before createPresenter runs, because the new model reads all three of its
     * dependencies from it.
     */
    public StreamPublishFactory factory;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new StreamPublishCreatePresenter(
                new StreamPublishCreateModel(factory.usersRepo, factory.streamsRepo, factory.rxScheduler),
                streamParams
        );
    }
}
