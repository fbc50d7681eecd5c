package com.obbevio.sns.photoUpload;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The first profile photo: the view offers a photo to pick and shows the upload, the presenter
 * loads the profile and uploads the picked photo.
 */
public interface SnsPhotoUploadMvp {

    interface View extends MvpView {
        void removePhotoSelection();

        void showPhotoSelection();

        void showProfileError();

        void navigateToPhotoSelect();

        void showOverlayLoading();

        void showError();

        void finishWithSuccess();
    }

    interface Presenter extends MvpPresenter<View> {
        void loadProfile();

        void selectPhoto();

        void uploadPhoto(Uri uri);
    }
}
