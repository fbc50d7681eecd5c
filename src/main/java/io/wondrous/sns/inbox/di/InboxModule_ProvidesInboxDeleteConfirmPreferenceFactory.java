/*
 * Dagger Factory for the inbox module; its get() throws NullPointerException on every call.
 */
package io.wondrous.sns.inbox.di;

import dagger.internal.Factory;

public final class InboxModule_ProvidesInboxDeleteConfirmPreferenceFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
