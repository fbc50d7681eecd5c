/*
 * Dagger MembersInjector that casts its argument to InboxFragment and then always throws
 * NullPointerException.
 */
package io.wondrous.sns.inbox.fragment;

import dagger.MembersInjector;

public final class InboxFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    InboxFragment fragment = (InboxFragment) instance;
    throw null;
  }
}
