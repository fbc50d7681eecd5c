/*
 * Carries out profile-screen actions by starting activities, logging tagged analytics clicks, and
 * handing photo work to the upload and photos services. Every launcher uses the activity captured
 * at construction together with the caller's request code, so results return to that activity
 * keyed by the code. Gallery picking configures the same MediaBucketActivity builder in two ways.
 * Adding photos turns on multi-select, the counter and batch upload, while changing the profile
 * photo allows a single pick. showPhotoOptions builds a bottom sheet whose entries call straight
 * into the supplied listener.
 */
package com.obbevio.profile;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cocosw.bottomsheet.BottomSheet;
import com.obbevio.R;
import com.obbevio.activity.MediaActivity;
import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Pinchpoint;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.photos.PhotoCropActivity;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.profile.info.ProfileBaseSheet;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.profile.info.ProfileEditMainFragment;
import com.obbevio.profile.info.ProfilePhotoOptionsSheet;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.MediaUtils;
import com.obbevio.util.PhraseStrings;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.vip.join.VipJoinActivity;

import java.util.ArrayList;
import java.util.Collections;

public class ProfilePublicActionsImpl implements ProfilePublicActions {

  public final FragmentActivity activity;
  public final String userId;
  public final AnalyticsManager analyticsManager;
  public final IPhotoUploadService photoUploadService;
  public final IPhotosService photosService;

  public ProfilePublicActionsImpl(String userId,
      Fragment fragment,
      AnalyticsManager analyticsManager,
      IPhotoUploadService photoUploadService,
      IPhotosService photosService) {
    this.userId = userId;
    this.analyticsManager = analyticsManager;
    this.photoUploadService = photoUploadService;
    this.photosService = photosService;
    // Read once here; every launch below reuses the activity the fragment had at construction
    // time.
    activity = fragment.getActivity();
  }

  @Override
  public void addPhotosFromGallery(int requestCode) {
    // Same builder as choosePhotoFromGallery, but with multi-select, a selection counter and batch
    // upload all on, so several photos can be added in one pass.
    MediaActivity.Builder builder = MediaBucketActivity.builder(activity, requestCode);
    builder.multiSelect = true;
    builder.showCounter = true;
    builder.batchUpload = true;
    builder.start();
  }

  @Override
  public void choosePhotoFromAccount(int requestCode) {
    analyticsManager.logTaggedClick("profile.header.change_photo.existing");
    PhotoGridActivity.startForResult(activity, userId, requestCode);
  }

  @Override
  public void choosePhotoFromGallery(int requestCode) {
    analyticsManager.logTaggedClick("profile.header.change_photo.gallery");
    MediaActivity.Builder builder = MediaBucketActivity.builder(activity, requestCode);
    builder.multiSelect = false;
    builder.showCounter = false;
    builder.batchUpload = false;
    builder.start();
  }

  @Override
  public void editMainInfo(Profile me, int requestCode) {
    analyticsManager.logTaggedClick("profile.info.edit.main");
    Bundle fragmentArgs = ProfileEditMainFragment.newArgs(me);
    ProfileEditActivity.startForResult(activity, requestCode, R.string.account_information, fragmentArgs);
  }

  @Override
  public void editThumbnail(Photo photo, int requestCode) {
    // A null photo does nothing. Otherwise the crop screen gets no source Uri and works from the
    // photo's template URL.
    if (photo != null) {
      PhotoCropActivity.startForResult(activity, null, photo.templateUrl(), requestCode);
    }
  }

  @Override
  public void launchPhotoGrid(String meId, int requestCode) {
    PhotoGridActivity.startForResult(activity, meId, requestCode, false);
  }

  @Override
  public void setMainPhoto(Photo photo) {
    // The rectangle spans the whole photo. For example, an 800x600 photo gives RectF(0, 0, 800,
    // 600), so the full image is sent as both primary and thumbnail along with the same width and
    // height.
    RectF primaryRect = new RectF(0, 0, photo.width(), photo.height());
    photosService.setPrimaryAndThumb(userId, photo.photoId(), primaryRect, photo.width(), photo.height(), null);
  }

  @Override
  public void showPhotoOptions(ProfilePhotoOptionsSheet.PhotoOptionsListener listener) {
    ProfilePhotoOptionsSheet sheet = new ProfilePhotoOptionsSheet(activity, listener);
    // Only the "from photos" label is formatted with the app name; the other entries use plain
    // string resources.
    CharSequence fromPhotosText = PhraseStrings.formatWithAppName(sheet.context, R.string.profile_photo_from_photos_app);
    ProfileBaseSheet.Builder sheetBuilder = sheet.new Builder();
    // Entries appear in the order camera, account photos, gallery, edit. Each is bound to the
    // matching listener method, so the sheet itself holds no action logic.
    sheetBuilder.addItemWithStringRes(R.drawable.ic_photo, R.string.profile_info_from_camera, sheet.listener::onTakePhoto);
    sheetBuilder.addItem(R.drawable.ic_from_photos, fromPhotosText, sheet.listener::onChoosePhotoFromAccount);
    sheetBuilder.addItemWithStringRes(R.drawable.ic_camera_roll, R.string.profile_photo_from_gallery,
        sheet.listener::onChoosePhotoFromGallery);
    sheetBuilder.addItemWithStringRes(R.drawable.ic_edit_thumbnail, R.string.profile_info_edit, sheet.listener::onEditPhoto);
    BottomSheet.Builder bottomSheetBuilder = sheetBuilder.sheetBuilder;
    bottomSheetBuilder.show();
  }

  @Override
  public void startJoinVipFlow(int requestCode) {
    // Marks the VIP flow with the simple-profile pinchpoint and source tag before it is started
    // for a result.
    VipJoinActivity.VipJoinParamsActivity builder = VipJoinActivity.builder();
    builder.pinchpoint = Pinchpoint.PROFILE_SIMPLE_VIEW;
    builder.source = "profile.info.simple";
    builder.startForResult(activity, requestCode);
  }

  @Override
  public Uri takePhoto(int requestCode) {
    analyticsManager.logTaggedClick("profile.header.change_photo.capture");
    // Logs the click before capture starts and passes back the Uri that MediaUtils returns.
    return MediaUtils.startImageCapture(activity, requestCode);
  }

  @Override
  public void uploadAndSetMainPhoto(Uri imageSource, Callback<Photo> photoCallback) {
    photoUploadService.uploadProfilePhoto(userId, imageSource, photoCallback);
  }

  @Override
  public void viewPhoto(Photo photo) {
    // Photos without an id are ignored. Otherwise the detail screen opens at index 0 of a new
    // ArrayList holding only this photo's id.
    if (!TextUtils.isEmpty(photo.photoId())) {
      PhotoDetailActivity.start(activity,
          userId,
          0,
          new ArrayList<>(Collections.singletonList(photo.photoId())));
    }
  }
}
