/*
 * Creates a DefaultPaymentScreenFactory with its no-argument constructor, then fills its context
 * field from contextProvider through the members injector's static method.
 */
package io.wondrous.sns.payments.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultPaymentScreenFactory_Factory implements Factory<DefaultPaymentScreenFactory> {
  public Provider<Context> contextProvider;

  @Override
  public DefaultPaymentScreenFactory get() {
    DefaultPaymentScreenFactory instance = new DefaultPaymentScreenFactory();
    DefaultPaymentScreenFactory_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Unlike get(), this skips the context injection, so the caller must set the context itself.
   */
  public static DefaultPaymentScreenFactory newInstance() {
    return new DefaultPaymentScreenFactory();
  }
}
