/*
 * Dagger members injector for PhotoCropActivity, typed as MembersInjector over that activity.
 */
package com.obbevio.photos;

import dagger.MembersInjector;

public final class PhotoCropActivity_MembersInjector implements MembersInjector<PhotoCropActivity> {

    public void injectMembers(PhotoCropActivity instance) {
        throw null;
    }

}
