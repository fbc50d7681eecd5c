package com.obbevio.profile;

import android.net.Uri;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.profile.info.ProfilePhotoOptionsSheet;

/**
 * The screens and uploads a profile opens for its actions; each started screen reports back under
 * the request code it is given.
 */
public interface ProfilePublicActions {
    void addPhotosFromGallery(int requestCode);

    void choosePhotoFromAccount(int requestCode);

    void choosePhotoFromGallery(int requestCode);

    void editMainInfo(Profile me, int requestCode);

    void editThumbnail(Photo photo, int requestCode);

    void launchPhotoGrid(String meId, int requestCode);

    void setMainPhoto(Photo photo);

    void showPhotoOptions(ProfilePhotoOptionsSheet.PhotoOptionsListener listener);

    void startJoinVipFlow(int requestCode);

    Uri takePhoto(int requestCode);

    void uploadAndSetMainPhoto(Uri imageSource, Callback<Photo> photoCallback);

    void viewPhoto(Photo photo);
}
