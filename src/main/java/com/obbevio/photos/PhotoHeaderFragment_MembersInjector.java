/*
 * Dagger members injector for PhotoHeaderFragment, typed as MembersInjector over that fragment.
 */
package com.obbevio.photos;

import dagger.MembersInjector;

public final class PhotoHeaderFragment_MembersInjector implements MembersInjector<PhotoHeaderFragment> {

    public void injectMembers(PhotoHeaderFragment instance) {
        throw null;
    }

}
