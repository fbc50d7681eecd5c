/*
 * Supplies LanguageHeaderInterceptor objects for injection. The factory has no dependencies, so
 * create returns one shared factory, while get still builds a new interceptor on each call.
 */
package io.wondrous.sns.api.tmg.di;

import dagger.internal.Factory;

public final class LanguageHeaderInterceptor_Factory
    implements Factory<LanguageHeaderInterceptor> {
  @Override
  public LanguageHeaderInterceptor get() {
    return newInstance();
  }

  public static LanguageHeaderInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LanguageHeaderInterceptor newInstance() {
    return new LanguageHeaderInterceptor();
  }

  /**
   * The holder class defers building the shared factory until create first reads it, relying on
   * class initialization to make that one-time step thread safe.
   */
  public static final class InstanceHolder {
    public static final LanguageHeaderInterceptor_Factory INSTANCE = new LanguageHeaderInterceptor_Factory();
  }
}
