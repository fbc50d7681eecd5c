/*
 * Dagger Factory in the inbox fragment package; get() throws NullPointerException on every call.
 */
package io.wondrous.sns.inbox.fragment;

import dagger.internal.Factory;

public final class InboxViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
