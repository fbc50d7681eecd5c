/*
 * Declares the photo-upload calls, covering the profile photo, a single captioned photo, and a
 * batch of photos.
 */
package com.obbevio.service.interfaces;

import android.net.Uri;

import com.obbevio.api.v1.model.Photo;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;

import java.util.List;

public interface IPhotoUploadService extends ICasprService {

  /**
   * Uploads the image and makes it the user's profile photo.
   */
  void uploadProfilePhoto(String userId, Uri imageSource, Callback<Photo> cb);

  /**
   * The caption may be null, in which case none is sent.
   */
  void uploadPhoto(String userId, Uri photoUri, String caption, Callback<Photo> cb);

  /**
   * No photos come back; the callback gets null on success.
   */
  void uploadPhotos(String userId, List<Uri> photoUris, Callback<Void> cb);
}
