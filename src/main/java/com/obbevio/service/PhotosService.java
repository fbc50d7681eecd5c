package com.obbevio.service;

import android.graphics.RectF;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.pagination.PaginationResult;

import javax.inject.Inject;

/**
 * A user's photos. PhotosApi holds none of their endpoints yet, so each request ends in an error.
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
        throw new UnsupportedOperationException("PhotosApi has no primary photo endpoint");
    }
}
