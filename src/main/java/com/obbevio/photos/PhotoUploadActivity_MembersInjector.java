/*
 * Dagger members injector for PhotoUploadActivity, typed as MembersInjector over that activity.
 */
package com.obbevio.photos;

import dagger.MembersInjector;

public final class PhotoUploadActivity_MembersInjector implements MembersInjector<PhotoUploadActivity> {

    public void injectMembers(PhotoUploadActivity instance) {
        throw null;
    }

}
