/*
 * Implements Dagger's MembersInjector for MeetmePhotoQualityDialog, the hook Dagger calls to
 * inject its members.
 */
package com.obbevio.meetme;

import dagger.MembersInjector;

public final class MeetmePhotoQualityDialog_MembersInjector implements MembersInjector<MeetmePhotoQualityDialog> {

  @Override
  public void injectMembers(MeetmePhotoQualityDialog instance) {
    throw null;
  }
}
