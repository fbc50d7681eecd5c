/*
 * Dagger factory for the photo detail adapter manager, whose static provide method delegates to
 * PhotoDetailModule.
 */
package com.obbevio.profile.photos.logic;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.experiments.ExperimentsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoDetailModule_ProvidePhotoDetailHelperFactory implements Factory<PhotoDetailAdapterManager> {
    public static PhotoDetailAdapterManager providePhotoDetailHelper(PhotoDetailActivity photoDetailActivity, ExperimentsManager experimentsManager, AdSwitches adSwitches, AdIds adIds, MrecPool mrecPool) {
        // Passes every dependency through to the module method and throws NullPointerException
        // with this message if it returns null.
        return (PhotoDetailAdapterManager) Preconditions.checkNotNull(PhotoDetailModule.providePhotoDetailHelper(photoDetailActivity, experimentsManager, adSwitches, adIds, mrecPool), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PhotoDetailAdapterManager get() {
        throw null;
    }
}
