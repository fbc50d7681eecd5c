package com.obbevio.service.interfaces;

import android.graphics.RectF;

import com.obbevio.caspr.callback.Callback;
import com.obbevio.caspr.service.ICasprService;
import com.obbevio.model.UserPhotoData;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;
import java.util.Map;

public interface IPhotosService extends ICasprService {

  /**
   * Loads a page of photos of the given user (or album).
   */
  void getPhotos(String userId, String ownerId, Callback<PaginationResult> cb);

  void syncPhotos(String userId, String ownerId, Callback<Void> cb);

  /**
   * Makes the photo the user's primary one, with the thumbnail cut from the given area.
   */
  void setPrimaryAndThumb(String userId, String photoId, RectF thumbRect, int width, int height,
      Callback<Void> cb);

  /**
   * The photo data (up to photoLimit photo urls and the photo count) of each of the users, by
   * user id.
   */
  void getUsersPhotoData(List<String> userIds, int photoLimit, Callback<Map<String, UserPhotoData>> cb);
}
