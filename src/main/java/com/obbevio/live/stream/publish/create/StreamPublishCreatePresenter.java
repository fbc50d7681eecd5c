/*
 * Drives the create-stream screen. On attach it shows the user's photo as a placeholder and
 * subscribes to cover photo choices; button actions are forwarded to the view's listeners or to
 * the model. createStream sends the title and the current cover photo path to the model and shows
 * loading, and on success passes the result to the view. Errors are sorted into a profile-photo
 * prompt, a general message and, for bans, an extra banned message. The listener registered in
 * attachView is removed in detachView.
 */
package com.obbevio.live.stream.publish.create;

import app.common.util.errors.ErrorMapper;

import androidx.annotation.NonNull;

import com.obbevio.api.v1.model.Pinch;
import com.obbevio.api.v1.model.error.PinchpointError;
import com.obbevio.api.v1.model.error.StreamBanError;
import com.obbevio.live.stream.common.StreamPublishModel;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

/**
 * Presenter for publishing a stream.
 */
public class StreamPublishCreatePresenter extends MvpRxJavaPresenter<StreamPublishCreateMvp.View>
    implements StreamPublishCreateMvp.Presenter, StreamCreateNavigator.CoverPhotoListener {

    public final StreamPublishCreateMvp.Model model;
    public final StreamCreateNavigator.StreamParamsInterface streamParams;

    public StreamPublishCreatePresenter(
        StreamPublishCreateMvp.Model model,
        StreamCreateNavigator.StreamParamsInterface streamParams) {
        this.model = model;
        this.streamParams = streamParams;
    }

    @Override
    public void attachView(@NonNull StreamPublishCreateMvp.View view) {
        super.attachView(view);
        // Show the user's photo only while no cover photo has been selected.
        subscriptions.add(
            model.streamPhotoUri()
                .filter(photoPath -> streamParams.getCoverPhoto() == null)
                .subscribe(new StubSubscriber<String>() {
                    @Override
                    public void onNext(String photoPath) {
                        getView().updateStreamPhoto(photoPath);
                        // Stops after the first photo shown, so later user updates do not replace
                        // it.
                        unsubscribe();
                    }
                })
        );

        // Register listener so cover photo selections update the photo view.
        streamParams.addCoverPhotoListener(this);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Undoes the registration from attachView, so cover photo changes stop reaching this
        // presenter once the view has gone.
        streamParams.removeCoverPhotoListener(this);
    }

    @Override
    public void close() {
        getView().finishCancel();
    }

    @Override
    public void switchCamera() {
        getView().switchCamera();
    }

    @Override
    public void createStream(String title) {
        getView().showLoading();
        subscriptions.add(
            model.createStream(title, streamParams.getCoverPhoto()).subscribe(
                new StubSubscriber<StreamPublishModel>() {
                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                        boolean handled = false;
                        if (e instanceof PinchpointError) {
                            PinchpointError pinchpointError = (PinchpointError) e;
                            // The code is treated as a bit set. For example, if PROFILE_PHOTO's
                            // bit were 2, a code of 6 would match and a code of 4 would not.
                            if ((pinchpointError.getCode() & Pinch.PROFILE_PHOTO.getCode()) != 0) {
                                handled = true;
                                getView().showProfilePhotoRequired();
                            }
                        }
                        // An error not turned into the profile-photo prompt gets a message toast.
                        // A ban gets that toast and the banned message too, because the ban check
                        // is separate.
                        if (!handled) {
                            getView().showError(ErrorMapper.toErrorMessage(e));
                        }
                        if (e instanceof StreamBanError) {
                            StreamBanError streamBan = (StreamBanError) e;
                            getView().showBannedMessage(streamBan);
                        }
                    }

                    @Override
                    public void onNext(StreamPublishModel s) {
                        getView().finishResult(s);
                    }
                }));
    }

    @Override
    public void selectCoverPhoto() {
        getView().navigateToPhotoSelect();
    }

    @Override
    public void coverPhotoSelected(String photoPath) {
        getView().updateStreamPhoto(photoPath);
    }

    /**
     * Shows the loaded photo once and then unsubscribes.
     */
    public static class PhotoSubscriber extends StubSubscriber {
        public final StreamPublishCreatePresenter presenter;

        public PhotoSubscriber(StreamPublishCreatePresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onNext(Object o) {
            // Casts each value to String, so this subscriber must only receive String values, such
            // as those from streamPhotoUri.
            String photoPath = (String) o;
            presenter.getView().updateStreamPhoto(photoPath);
            unsubscribe();
        }
    }
}
