/*
 * Keeps a user's photos in the "photos" table in step with PhotosApi and forwards the other photo
 * calls to it. getPhotos and syncPhotos both call storePhotos, which swaps the owner's stored rows
 * for the server's list in one batch. setPrimaryAndThumb and getUsersPhotoData pass their
 * arguments to the API and call back only after the API call returns.
 */
package com.obbevio.service;

import android.content.ContentValues;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;

import com.obbevio.api.v1.PhotosApi;
import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v1.model.Photo;
import com.obbevio.api.v1.response.ItemsResponse;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.UserPhotoData;
import com.obbevio.model.mapper.PhotoCursorMapper;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.provider.ContractFacade;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.BatchMode;
import com.obbevio.util.ContentBatch;
import com.obbevio.util.pagination.PaginationResult;

import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * A user's photos, from PhotosApi. Loading and syncing store them in the "photos" table, which the
 * photo screens read through a loader.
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
        // The endpoint answers every photo at once: the first page is the last.
        storePhotos(userId, ownerId);
        // Unlike syncPhotos, this calls cb without a null check, so callers must pass one.
        cb.onSuccess(new PaginationResult(null, true));
    }

    @Override
    public void syncPhotos(String userId, String ownerId, Callback<Void> cb) {
        storePhotos(userId, ownerId);
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    /**
     * Replaces the owner's rows of the photos table with the photos the server answers.
     */
    private void storePhotos(String userId, String ownerId) {
        ItemsResponse<Photo> response = mPhotosApi.getPhotos(ownerId);
        List<Photo> photos = ItemsResponse.itemsOf(response);
        ContractFacade contract = contract(userId);
        ContentBatch batch = contract.newQuery();
        Uri photosUri = (Uri) contract.photos.contentUri;
        // The delete is queued before the inserts, so photos the server no longer lists disappear;
        // it matches ownerId, not the signed-in userId.
        batch.deleteWithSelection(photosUri, "user_id = ?", new String[]{ownerId});
        // The insert uri is resolved once and reused for every insert in the loop.
        Uri insertUri = batch.resolveUri(photosUri, BatchMode.COLLAPSE);
        for (Photo photo : photos) {
            ContentValues cv = PhotoCursorMapper.toContentValues(photo);
            // Rows carry ownerId so that the next sync's delete matches them.
            cv.put("user_id", ownerId);
            batch.addInsertOperation(insertUri, cv);
        }
        // Nothing reaches the table until this point; an empty server list leaves only the delete,
        // which clears the owner's rows.
        batch.applyPendingOperations();
    }

    @Override
    public void setPrimaryAndThumb(String userId, String photoId, RectF thumbRect, int width, int height,
            Callback<Void> cb) {
        // The rectangle goes as left, top, right, bottom, followed by the width and height.
        mPhotosApi.setPrimaryAndThumb(photoId, thumbRect.left, thumbRect.top, thumbRect.right, thumbRect.bottom, width,
                height);
        if (cb != null) {
            cb.onSuccess(null);
        }
    }

    @Override
    public void getUsersPhotoData(List<String> userIds, int photoLimit, Callback<Map<String, UserPhotoData>> cb) {
        // Ids are sent comma-joined, for example ["a", "b"] becomes "a,b", and the API's map goes
        // to cb unchanged.
        cb.onSuccess(mPhotosApi.getUsersPhotos(TextUtils.join(",", userIds), photoLimit));
    }
}
