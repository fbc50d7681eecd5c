package com.obbevio.service;

import android.graphics.RectF;
import android.text.TextUtils;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.UserPhotoData;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * A user's photos. Only setting the primary photo has an endpoint (PhotosApi); loading and syncing
 * the photos end in an error.
 */
public class PhotosService extends TaggedService implements IPhotosService {

    @Inject public PhotosApi mPhotosApi;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public BatchCall.Factory mBatchFactory;

    public PhotosService() {
        super("PhotosService");
    }

    @Override
    public void getPhotos(String userId, String ownerId, Callback<PaginationResult> cb) {
        throw new UnsupportedOperationException("PhotosApi has no photos endpoint");
    }

    @Override
    public void syncPhotos(String userId, String ownerId, Callback<Void> cb) {
        throw new UnsupportedOperationException("PhotosApi has no photos endpoint");
    }

    @Override
    public void setPrimaryAndThumb(String userId, String photoId, RectF thumbRect, int width, int height,
            Callback<Void> cb) {
        mPhotosApi.setPrimaryAndThumb(photoId, thumbRect.left, thumbRect.top, thumbRect.right, thumbRect.bottom, width,
                height);
        cb.onSuccess(null);
    }

    @Override
    public void getUsersPhotoData(List<String> userIds, int photoLimit, Callback<Map<String, UserPhotoData>> cb) {
        cb.onSuccess(mPhotosApi.getUsersPhotos(TextUtils.join(",", userIds), photoLimit));
    }
}
