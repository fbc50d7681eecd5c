package io.wondrous.sns.inbox.di;

import sns.dagger.internal.Factory;

public final class InboxModule_ProvidesMenuViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
