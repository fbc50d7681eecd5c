package com.obbevio.profile;

/**
 * What the signed-in user can do from their own profile: edit it, manage its photos and reach VIP
 * and gold.
 */
public interface ProfilePrivateActions {
    void onJoinVipClicked();

    void onGoldClicked();

    void onCreditsClicked();

    void onCashoutClicked();

    void onEditMainInfo();

    void onEditPhoto();

    void onLaunchPhotoGrid();

    void onViewPhotoInGallery(int position);

    void onAddPhotosFromGallery();

    void onMyPhotoClicked();

    void onEditClicked();

    void onChoosePhotoFromAccount();

    void onChoosePhotoFromGallery();

    void onTakePhoto();
}
