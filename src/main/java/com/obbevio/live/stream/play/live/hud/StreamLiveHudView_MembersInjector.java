/*
 * Dagger members injector for StreamLiveHudView; its injectMembers throws a NullPointerException
 * and sets no field.
 */
package com.obbevio.live.stream.play.live.hud;

import dagger.MembersInjector;

public final class StreamLiveHudView_MembersInjector implements MembersInjector<StreamLiveHudView> {
  @Override
  public void injectMembers(StreamLiveHudView instance) {
    throw null;
  }
}
