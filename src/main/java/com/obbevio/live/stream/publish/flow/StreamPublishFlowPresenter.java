/*
 * Moves the publish flow from the create screen, shown on attach, to live video once a stream is
 * created, and keeps that stream.
 */
package com.obbevio.live.stream.publish.flow;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.rx.MvpRxJavaPresenter;

public class StreamPublishFlowPresenter extends MvpRxJavaPresenter<StreamPublishFlowMvp.View>
        implements StreamPublishFlowMvp.Presenter {

    public StreamPublishModel stream;

    @Override
    public void attachView(@NonNull StreamPublishFlowMvp.View view) {
        super.attachView(view);
        getView().showCreateStream();
    }

    @Override
    public void streamCreated(StreamPublishModel stream) {
        this.stream = stream;
        getView().showStreamingVideo(stream);
    }

    @Override
    public void streamError(int error) {
        // Once a stream has been stored, errors no longer reset the camera preview.
        if (stream == null) getView().resetPreview();
    }
}
