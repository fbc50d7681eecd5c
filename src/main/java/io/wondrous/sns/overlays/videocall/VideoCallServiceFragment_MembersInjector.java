/*
 * Dagger MembersInjector that casts its argument to VideoCallServiceFragment, then throws a
 * NullPointerException without setting any field.
 */
package io.wondrous.sns.overlays.videocall;

import dagger.MembersInjector;

public final class VideoCallServiceFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VideoCallServiceFragment fragment = (VideoCallServiceFragment) instance;
    throw null;
  }
}
