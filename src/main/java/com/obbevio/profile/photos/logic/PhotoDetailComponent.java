package com.obbevio.profile.photos.logic;

import com.obbevio.profile.photos.ads.hardblock.GalleryHardblockAdDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * Injects the photo detail screen and its hard-block ad dialog; it is built for one activity.
 */
@Subcomponent
public interface PhotoDetailComponent {

    void inject(PhotoDetailActivity activity);

    void inject(GalleryHardblockAdDialogFragment fragment);

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(PhotoDetailActivity activity);

        PhotoDetailComponent build();
    }
}
