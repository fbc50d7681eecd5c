package com.obbevio.profile.photos.logic;

import com.obbevio.ads.config.AdIds;
import com.obbevio.ads.config.AdSwitches;
import com.obbevio.ads.config.UserAdExperiments;
import com.obbevio.ads.pool.MrecPool;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.profile.photos.ads.AdGalleryConfigVariant;
import com.obbevio.profile.photos.ads.normal.PhotoDetailAdAwareAdapterManager;

import dagger.Module;
import dagger.Provides;

/**
 * The photo detail screen's adapter manager: with inline gallery ads on, one that places ads as
 * the gallery config experiment says; otherwise the plain one.
 */
@Module
public class PhotoDetailModule {

    @Provides
    public static PhotoDetailAdapterManager providePhotoDetailHelper(PhotoDetailActivity photoDetailActivity, ExperimentsManager experimentsManager, AdSwitches adSwitches, AdIds adIds, MrecPool mrecPool) {
        if (adSwitches.galleryShowInline()) {
            AdGalleryConfigVariant config = UserAdExperiments.galleryAdConfig.getVariant(experimentsManager);
            return new PhotoDetailAdAwareAdapterManager(photoDetailActivity, photoDetailActivity, photoDetailActivity,
                    adIds.galleryHardblockId(), config.mFirstPosition, config.mInterval, mrecPool);
        }
        return new PhotoDetailAdapterManager(photoDetailActivity, photoDetailActivity);
    }
}
