/*
 * Dagger members injector for StreamGiftView whose injectMembers throws a NullPointerException.
 */
package com.obbevio.live.stream.gifts;

import dagger.MembersInjector;

public final class StreamGiftView_MembersInjector implements MembersInjector<StreamGiftView> {
  @Override public void injectMembers(StreamGiftView instance) {
    throw null;
  }
}
