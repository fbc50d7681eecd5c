/*
 * Declares the Dagger MembersInjector for ProfilePhotoUploadActivity, the hook Dagger calls to
 * fill an activity instance's injected members.
 */
package com.obbevio.registration;

import dagger.MembersInjector;

public final class ProfilePhotoUploadActivity_MembersInjector implements MembersInjector<ProfilePhotoUploadActivity> {
  @Override
  public final void injectMembers(ProfilePhotoUploadActivity profilePhotoUploadActivity) {
    throw null;
  }
}
