/*
 * Hardblock ad dialog for the photo gallery: on attach it injects itself through a photo detail
 * component built from its host activity, then gives the base dialog the gallery ad unit id and
 * the injected MREC pool.
 */
package com.obbevio.profile.photos.ads.hardblock;

import android.content.Context;

import com.obbevio.ads.config.hardblock.HardblockAdDialogFragment;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.profile.photos.logic.PhotoDetailActivity;

import javax.inject.Inject;

/**
 * The hardblock ad that displays over the gallery.
 */
public class GalleryHardblockAdDialogFragment extends HardblockAdDialogFragment {
    @Inject public MrecPool mrecPool;

    @Override
    public void onAttach(Context activity) {
        // Throws ClassCastException if the host is not a PhotoDetailActivity.
        PhotoDetailActivity photoDetailActivity = (PhotoDetailActivity) getActivity();
        fragmentUserLocalComponent()
                .photoDetailComponentBuilder()
                .activity(photoDetailActivity)
                .build()
                .inject(this);
        // Injection comes first so mrecPool is already set when the base attach runs.
        super.onAttach(activity);
    }

    @Override
    public String getAdUnitId() {
        return adIds.galleryHardblockId();
    }

    @Override
    public MrecPool getMrecPool() {
        return mrecPool;
    }
}
