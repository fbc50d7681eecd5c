/*
 * Dagger MembersInjector class paired with PhotoDetailActivity, the type Dagger uses for classes
 * with @Inject fields.
 */
package com.obbevio.profile.photos.logic;

import dagger.MembersInjector;

public final class PhotoDetailActivity_MembersInjector implements MembersInjector<PhotoDetailActivity> {

    @Override
    public void injectMembers(PhotoDetailActivity instance) {
        throw null;
    }
}
