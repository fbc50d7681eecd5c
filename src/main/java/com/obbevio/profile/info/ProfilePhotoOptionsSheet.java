package com.obbevio.profile.info;

import android.content.Context;

/**
 * The sheet of ways to set the profile photo; each row calls one method of its listener.
 */
public class ProfilePhotoOptionsSheet extends ProfileBaseSheet {

  public final PhotoOptionsListener listener;

  public ProfilePhotoOptionsSheet(Context context, PhotoOptionsListener listener) {
    super(context);
    this.listener = listener;
  }

  public interface PhotoOptionsListener {
    void onTakePhoto();

    void onChoosePhotoFromAccount();

    void onChoosePhotoFromGallery();

    void onEditPhoto();
  }
}
