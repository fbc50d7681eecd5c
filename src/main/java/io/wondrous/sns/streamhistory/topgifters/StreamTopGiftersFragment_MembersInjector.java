/*
 * Dagger members injector for StreamTopGiftersFragment; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.topgifters;

import dagger.MembersInjector;

public final class StreamTopGiftersFragment_MembersInjector implements MembersInjector<StreamTopGiftersFragment> {

  @Override
  public void injectMembers(StreamTopGiftersFragment instance) {
    throw null;
  }
}
