/*
 * Pagination listener for one owner's album: each page request goes to the photos service with a
 * PaginationCallback wrapping the request, and each completion calls onPhotosLoaded whatever its
 * flags.
 */
package com.obbevio.profile.photos.logic;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.util.pagination.PaginationCallback;
import com.obbevio.util.pagination.PaginationListener;
import com.obbevio.util.pagination.PaginationRequest;

public class PhotoDetailPaginator implements PaginationListener<Integer> {
    public final IPhotosService photosService;
    public final String ownerId;
    public final String albumId;

    public PhotoDetailPaginator(IPhotosService photosService, String ownerId, String albumId) {
        this.photosService = photosService;
        this.ownerId = ownerId;
        this.albumId = albumId;
    }

    @Override
    public void onPaginateRequest(PaginationRequest<Integer> request) {
        photosService.getPhotos(ownerId, albumId, new PaginationCallback<>(request));
    }

    /**
     * Cancelling does nothing here.
     */
    @Override
    public void onPaginateCancel() {

    }

    @Override
    public void onPaginateComplete(@Nullable Integer key, boolean successful,
                             boolean dataFound, boolean done, @Nullable Bundle args) {
        onPhotosLoaded();
    }

    /**
     * Empty hook run after every page completes, for subclasses to override.
     */
    public void onPhotosLoaded() {

    }
}
