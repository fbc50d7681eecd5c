/*
 * Contract for the screen that creates a broadcast. Presenter.createStream takes only the title.
 * The photo path that Model.createStream also needs comes from streamPhotoUri, which also feeds
 * View.updateStreamPhoto. A created StreamPublishModel goes to View.finishResult. A refusal goes
 * to showBannedMessage, showProfilePhotoRequired or showError.
 */
package com.obbevio.live.stream.publish.create;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.live.stream.common.ErrorMessage;
import com.obbevio.live.stream.common.StreamPublishModel;

import rx.Observable;

/**
 * Creating a stream: the view takes the title and cover photo, the presenter starts the stream and
 * the model asks the server for it.
 */
public interface StreamPublishCreateMvp {

    interface View extends MvpView {
        void finishCancel();

        /**
         * The created stream leaves the screen here and is passed on to the broadcast flow.
         */
        void finishResult(StreamPublishModel streamPublishModel);

        void showProfilePhotoRequired();

        void showBannedMessage(StreamBanError streamBanError);

        void showError(ErrorMessage error);

        void switchCamera();

        void showLoading();

        void hideLoading();

        void updateStreamPhoto(String photoPath);

        void navigateToPhotoSelect();
    }

    interface Presenter extends MvpPresenter<View> {
        void close();

        void switchCamera();

        void createStream(String title);

        void selectCoverPhoto();
    }

    interface Model {
        /**
         * Emits the created stream's publish model; the photo path may be the one streamPhotoUri
         * last gave.
         */
        Observable<StreamPublishModel> createStream(String title, String photoPath);

        Observable<String> streamPhotoUri();
    }
}
