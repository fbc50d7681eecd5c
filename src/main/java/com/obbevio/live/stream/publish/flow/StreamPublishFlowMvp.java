package com.obbevio.live.stream.publish.flow;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.live.stream.common.StreamPublishModel;

/**
 * Contract of the broadcast flow: the create form first, then the live broadcast once the stream is
 * created.
 */
public interface StreamPublishFlowMvp {

    interface View extends MvpView {
        void showCreateStream();

        void showStreamingVideo(StreamPublishModel stream);

        void resetPreview();
    }

    interface Presenter extends MvpPresenter<View> {
        void streamCreated(StreamPublishModel stream);

        void streamError(int error);
    }
}
