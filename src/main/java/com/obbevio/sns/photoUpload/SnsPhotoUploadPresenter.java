/*
 * Presenter for the first-photo screen that drives its view from two model streams. loadProfile
 * picks between showing the picker and leaving, based on the profile's photo URL. uploadPhoto
 * shows loading, then reports success on completion or an error; selectPhoto only forwards to the
 * view.
 */
package com.obbevio.sns.photoUpload;

import android.net.Uri;
import android.text.TextUtils;

import com.obbevio.api.v1.model.Profile;
import com.obbevio.rx.MvpRxJavaPresenter;
import com.obbevio.rx.StubSubscriber;

import rx.Subscription;

public class SnsPhotoUploadPresenter extends MvpRxJavaPresenter<SnsPhotoUploadMvp.View> implements SnsPhotoUploadMvp.Presenter {
    public SnsPhotoUploadModel model;

    public SnsPhotoUploadPresenter(SnsPhotoUploadModel model) {
        this.model = model;
    }

    @Override
    public void loadProfile() {
        Subscription subscription = model.primaryProfile().subscribe(new StubSubscriber() {
            @Override
            public void onError(Throwable e) {
                getView().showProfileError();
            }

            @Override
            public void onNext(Object o) {
                // The raw StubSubscriber hands over an Object, so the cast assumes primaryProfile
                // emits Profile values.
                Profile profile = (Profile) o;
                // isEmpty treats both null and "" as no photo, which shows the picker.
                if (TextUtils.isEmpty(profile.photoTemplateUrl())) {
                    getView().showPhotoSelection();
                } else {
                    getView().removePhotoSelection();
                }
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void selectPhoto() {
        getView().navigateToPhotoSelect();
    }

    @Override
    public void uploadPhoto(Uri uri) {
        getView().showOverlayLoading();
        Subscription subscription = model.uploadPhoto(uri).subscribe(new StubSubscriber<String>() {
            @Override
            public void onCompleted() {
                // Success is signalled on completion; any emitted String values are ignored.
                getView().finishWithSuccess();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }
        });
        subscriptions.add(subscription);
    }
}
