package com.obbevio.photos;

import android.os.Handler;
import android.os.Looper;

import com.obbevio.browse.grid.adapter.BrowseAdapter;
import com.obbevio.caspr.callback.Callback;
import com.obbevio.model.UserPhotoData;
import com.obbevio.service.interfaces.IPhotosService;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loads the photo data of the users a grid shows, in batches: the user ids asked for until the
 * main thread is free go to the photos service in one request, and the answer goes to the grid's
 * adapter.
 */
public class BatchPhotoManager {

    public final IPhotosService photosService;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final ArrayList<String> pendingUserIds = new ArrayList<>();

    public BrowseAdapter adapter;

    public int photoLimit;

    public BatchPhotoManager(IPhotosService photosService) {
        this.photosService = photosService;
    }

    public void setAdapter(BrowseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPhotoLimit(int photoLimit) {
        this.photoLimit = photoLimit;
    }

    /**
     * Adds the user to the next batch; the first id of a batch schedules its request.
     */
    public void getUserPhotoData(String userId) {
        if (pendingUserIds.isEmpty()) {
            handler.post(this::requestPending);
        }
        pendingUserIds.add(userId);
    }

    public void requestPending() {
        ArrayList<String> userIds = new ArrayList<>(pendingUserIds);
        pendingUserIds.clear();
        photosService.getUsersPhotoData(userIds, photoLimit, new Callback<Map<String, UserPhotoData>>() {
            @Override
            public void onSuccess(Map<String, UserPhotoData> photoData) {
                if (adapter != null && photoData != null) {
                    adapter.photoDataById.putAll(photoData);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code) {
            }
        });
    }
}
