/*
 * Dagger members injector for VideoCallGiftsMenuViewModel. It casts the given object to that type
 * before doing anything else.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class VideoCallGiftsMenuViewModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    VideoCallGiftsMenuViewModel instance = (VideoCallGiftsMenuViewModel) o;
    throw null;
  }
}
