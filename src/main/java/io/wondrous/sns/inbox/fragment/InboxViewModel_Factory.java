package io.wondrous.sns.inbox.fragment;

import sns.dagger.internal.Factory;

public final class InboxViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
