/*
 * Dagger members injector for VideoGiftsMenuViewModel. It first casts its argument to that class.
 */
package io.wondrous.sns.economy;

import dagger.MembersInjector;

public final class VideoGiftsMenuViewModel_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object o) {
    VideoGiftsMenuViewModel instance = (VideoGiftsMenuViewModel) o;
    throw null;
  }
}
