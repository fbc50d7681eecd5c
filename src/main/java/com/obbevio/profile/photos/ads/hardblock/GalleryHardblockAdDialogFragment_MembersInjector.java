/*
 * Dagger MembersInjector class paired with GalleryHardblockAdDialogFragment, the type Dagger uses
 * for classes with @Inject fields.
 */
package com.obbevio.profile.photos.ads.hardblock;

import dagger.MembersInjector;

public final class GalleryHardblockAdDialogFragment_MembersInjector implements MembersInjector<GalleryHardblockAdDialogFragment> {

    @Override
    public void injectMembers(GalleryHardblockAdDialogFragment instance) {
        throw null;
    }
}
