/*
 * Dagger factory whose get call throws a NullPointerException rather than returning a value.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class SnsLiveModule_ProvidesStreamerProfileViewManagerFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }
}
