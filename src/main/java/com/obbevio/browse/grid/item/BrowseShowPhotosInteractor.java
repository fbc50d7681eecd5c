/*
 * Opens a user's photo detail screen after asking the photos service to sync that user's photos on
 * behalf of the current user.
 */
package com.obbevio.browse.grid.item;

import android.content.Context;

import com.obbevio.profile.photos.logic.PhotoDetailActivity;
import com.obbevio.service.interfaces.IPhotosService;

public class BrowseShowPhotosInteractor implements ShowInteractor {
    public final Context context;
    public final IPhotosService photosService;
    public final String currentUserId;

    public BrowseShowPhotosInteractor(Context context, IPhotosService photosService, String currentUserId) {
        this.context = context;
        this.photosService = photosService;
        this.currentUserId = currentUserId;
    }

    @Override
    public void show(String userId, int scrollPosition) {
        // The scroll position is ignored, so both overloads behave the same.
        show(userId);
    }

    @Override
    public void show(String userId) {
        photosService.syncPhotos(currentUserId, userId, null);
        PhotoDetailActivity.start(context, userId, 0);
    }
}
