/*
 * Shared base for profile screens that tracks two profiles, the one being viewed (userId) and the
 * primary user's, and turns UI actions into calls on a ProfilePublicActions helper. onCreate
 * resolves userId from the arguments, builds the helper and asks the profile service to refresh.
 * onActivityCreated then starts two profile loads whose results arrive in onProfileLoaded. Actions
 * that open another screen pass a request code, and onActivityResult routes each code back: edits
 * refresh, gallery picks are uploaded, and camera or account choices become the new main photo.
 */
package com.obbevio.profile.info;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.activity.MediaBucketActivity;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.model.Profile;
import com.obbevio.fragment.ContentLoadingFragment;
import com.obbevio.loaders.LoaderProfile;
import com.obbevio.permissions.PermissionsHandler;
import com.obbevio.permissions.PermissionsUtils;
import com.obbevio.profile.IProfileService;
import com.obbevio.profile.ProfilePrivateActions;
import com.obbevio.profile.ProfilePublicActions;
import com.obbevio.profile.ProfilePublicActionsImpl;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.service.interfaces.IFriendRequestService;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.store.StoreActivityBuilder;
import com.obbevio.util.BundleUtils;
import com.obbevio.util.MediaUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class ProfileBaseFragment extends ContentLoadingFragment
    implements ProfilePrivateActions, LoaderProfile.ProfileCallback, ProfilePhotoOptionsSheet.PhotoOptionsListener {

  @Inject public IProfileService profileService;
  @Inject public IPhotoUploadService photoUploadService;
  @Inject public IPhotosService photosService;
  @Inject public IFriendRequestService friendRequestService;

  /**
   * Id of the profile shown. It is set in onCreate from the arguments and falls back to the
   * primary user's id, so both ids can be equal.
   */
  public String userId;
  /**
   * Both profiles stay null until onProfileLoaded receives a profile with the matching id.
   */
  @Nullable public Profile primaryProfile;
  @Nullable public Profile viewedProfile;
  public ProfilePublicActions publicActions;

  /**
   * Uri returned by takePhoto for the camera capture. It is kept until result code 680 arrives,
   * then uploaded and cleared.
   */
  public Uri pendingPhotoUri;

  public ProfileBaseFragment(String fragmentName) {
    super(fragmentName);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loads both the viewed profile and the primary one. When userId equals the primary id,
    // onProfileLoaded stores the same profile in both fields.
    LoaderProfile.load(contract().profiles, this, 10, userId);
    LoaderProfile.load(contract().profiles, this, 20, getPrimaryUserId());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than RESULT_OK is ignored for every request code, so nothing is uploaded or
    // refreshed.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // main info or thumbnail edited
        case 660:
        case 670: {
          refresh();
          break;
        }
        // photos picked from the gallery
        case 701:{
          ArrayList<Uri> photoUris = MediaBucketActivity.getUris(data);
          // One picked Uri goes through uploadPhoto together with the caption extra. Two or more
          // go through uploadPhotos, which takes no caption. An empty pick uploads nothing.
          if (!photoUris.isEmpty()) {
            if(photoUris.size() == 1){
              String caption = data.getStringExtra("caption");
              photoUploadService.uploadPhoto(userId, photoUris.get(0), caption, null);
            }else{
              photoUploadService.uploadPhotos(userId, photoUris, null);
            }
          }
          break;
        }
        // main photo chosen from the gallery
        case 700: {
          ArrayList<Uri> photoUris = MediaBucketActivity.getUris(data);
          if (!photoUris.isEmpty()) {
            publicActions.uploadAndSetMainPhoto(photoUris.get(0), null);
          }
          break;
        }
        // main photo taken with the camera
        case 680: {
          // The Uri is cleared after the upload, so a later 680 result without a new capture
          // uploads nothing.
          if (pendingPhotoUri != null) {
            MediaUtils.scanMediaFile(getContext(), pendingPhotoUri);
            publicActions.uploadAndSetMainPhoto(pendingPhotoUri, null);
            pendingPhotoUri = null;
          }
          break;
        }
        // main photo chosen from the account's photos
        case 690: {
          // The chosen photo arrives as a serializable extra. If that extra is missing, the main
          // photo stays unchanged.
          Photo photo = (Photo) data.getSerializableExtra("result_photo");
          if (photo != null) {
            publicActions.setMainPhoto(photo);
          }
          break;
        }
      }
    }
  }

  @Override
  public void onProfileLoaded(Profile profile) {
    // These are two independent checks, not else-if, because one profile can be both the viewed
    // and the primary one.
    if (profile.userId().equals(userId)) {
      viewedProfile = profile;
    }
    if (profile.userId().equals(getPrimaryUserId())) {
      primaryProfile = profile;
    }
  }

  @Override
  public void onJoinVipClicked() {
    publicActions.startJoinVipFlow(703);
  }

  @Override
  public void onGoldClicked() {
    StoreActivityBuilder.launch(requireActivity(), "home.profile_gold");
  }

  @Override
  public void onEditMainInfo() {
    publicActions.editMainInfo(viewedProfile, 660);
  }

  @Override
  public void onEditPhoto() {
    // Does nothing until the viewed profile has loaded, since the thumbnail comes from its photo.
    if (viewedProfile != null) {
      publicActions.editThumbnail(viewedProfile.photo(), 670);
    }
  }

  @Override
  public void onLaunchPhotoGrid() {
    publicActions.launchPhotoGrid(userId, 702);
  }

  @Override
  public void onViewPhotoInGallery(int position) {
    PhotoDetailActivity.start(getActivity(), userId, position);
  }

  @Override
  public void onAddPhotosFromGallery(){
    publicActions.addPhotosFromGallery(701);
  }

  @Override
  public void onMyPhotoClicked() {
    if (viewedProfile != null) {
      publicActions.viewPhoto(viewedProfile.photo());
    }
  }

  @Override
  public void onEditClicked() {
    publicActions.showPhotoOptions(this);
  }

  @Override
  public void onChoosePhotoFromAccount() {
    publicActions.choosePhotoFromAccount(690);
  }

  @Override
  public void onChoosePhotoFromGallery() {
    publicActions.choosePhotoFromGallery(700);
  }

  @Override
  public void onTakePhoto() {
    PermissionsHandler.Builder builder = PermissionsUtils.createCameraBuilder(getActivity());
    // The action runs only after the camera permission is granted. The Uri that takePhoto returns
    // is stored for the 680 result.
    builder.grantedAction = () -> pendingPhotoUri =
        publicActions.takePhoto(680);
    builder.request();
  }

  @Override
  public void refresh() {
    profileService.refreshProfile(getPrimaryUserId(), userId, null);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here so every action method and onActivityResult can use it without a null check. It
    // needs only the primary id, so it does not depend on userId being resolved first.
    publicActions = new ProfilePublicActionsImpl(getPrimaryUserId(), this,
        mAnalyticsManager, photoUploadService, photosService);
    // Without the argument, the fragment shows the primary user's own profile. For example, a
    // missing "profile_arg_user_id" key gives userId equal to getPrimaryUserId().
    userId = BundleUtils.getStringOrDefault(getArguments(), "profile_arg_user_id", getPrimaryUserId());
    // Requests a refresh for the resolved id right away, before the view exists.
    profileService.refreshProfile(getPrimaryUserId(), userId, null);
  }
}
