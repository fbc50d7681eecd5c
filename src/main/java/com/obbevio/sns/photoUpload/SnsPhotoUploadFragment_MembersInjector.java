package com.obbevio.sns.photoUpload;

import dagger.MembersInjector;

public final class SnsPhotoUploadFragment_MembersInjector implements MembersInjector<SnsPhotoUploadFragment> {

    @Override
    public void injectMembers(SnsPhotoUploadFragment instance) {
        throw new NullPointerException();
    }
}
