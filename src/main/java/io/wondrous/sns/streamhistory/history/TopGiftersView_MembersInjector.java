/*
 * Dagger members injector for TopGiftersView; injectMembers sets nothing and throws a
 * NullPointerException on every call.
 */
package io.wondrous.sns.streamhistory.history;

import dagger.MembersInjector;

public final class TopGiftersView_MembersInjector implements MembersInjector<TopGiftersView> {

  @Override
  public void injectMembers(TopGiftersView instance) {
    throw null;
  }
}
