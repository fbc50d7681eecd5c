package com.obbevio.service;

import android.net.Uri;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.service.interfaces.IPhotoUploadService;
import com.obbevio.util.UploadManager;
import com.obbevio.util.analytics.loggers.adjust.AdjustLogger;
import com.obbevio.util.analytics.loggers.clevertap.CleverTapTracker;
import com.obbevio.util.analytics.tagged.loggers.RegFlowLogger;

import java.util.List;

import javax.inject.Inject;

/**
 * Photo uploads. PhotosApi holds no upload endpoint yet, so each upload ends in an error.
 */
public class PhotoUploadService extends TaggedService implements IPhotoUploadService {

    @Inject public PhotosApi mPhotosApi;
    @Inject public UploadManager mUploadManager;
    @Inject public PinchpointsSync mPinchpointsSync;
    @Inject public TaggedImageLoader mImageLoader;
    @Inject public ProfileApi mProfileApi;
    @Inject public UserApi mUserApi;
    @Inject public BatchCall.Factory mBatchFactory;
    @Inject public RegFlowLogger mRegFlowLogger;
    @Inject public AdjustLogger mAdjustLogger;
    @Inject public CleverTapTracker mCleverTapTracker;

    public PhotoUploadService() {
        super("PhotoUploadService");
    }

    @Override
    public void uploadProfilePhoto(String userId, Uri imageSource, Callback<Photo> cb) {
        throw new UnsupportedOperationException("PhotosApi has no upload endpoint");
    }

    @Override
    public void uploadPhoto(String userId, Uri photoUri, String caption, Callback<Photo> cb) {
        throw new UnsupportedOperationException("PhotosApi has no upload endpoint");
    }

    @Override
    public void uploadPhotos(String userId, List<Uri> photoUris, Callback<Void> cb) {
        throw new UnsupportedOperationException("PhotosApi has no upload endpoint");
    }
}
