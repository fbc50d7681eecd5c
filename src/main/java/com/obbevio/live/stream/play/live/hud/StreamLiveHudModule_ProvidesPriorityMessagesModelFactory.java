/*
 * get() answers Dagger's request for a StreamPriorityMessagesModel and returns null.
 */
package com.obbevio.live.stream.play.live.hud;

import dagger.internal.Factory;

public final class StreamLiveHudModule_ProvidesPriorityMessagesModelFactory implements Factory {
  @Override
  public StreamPriorityMessagesModel get() {
    return null;
  }
}
