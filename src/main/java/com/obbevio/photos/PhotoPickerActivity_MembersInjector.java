/*
 * Dagger members injector for PhotoPickerActivity, typed as MembersInjector over that activity.
 */
package com.obbevio.photos;

import dagger.MembersInjector;

public final class PhotoPickerActivity_MembersInjector implements MembersInjector<PhotoPickerActivity> {
    public void injectMembers(PhotoPickerActivity instance) {
        throw null;
    }
}
