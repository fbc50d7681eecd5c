/*
 * Sets a DefaultPaymentScreenFactory's context field, either from contextProvider in injectMembers
 * or from a given Context through the static injectContext, which
 * DefaultPaymentScreenFactory_Factory also calls.
 */
package io.wondrous.sns.payments.common;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultPaymentScreenFactory_MembersInjector implements MembersInjector<DefaultPaymentScreenFactory> {
  public Provider<Context> contextProvider;

  @Override
  public void injectMembers(DefaultPaymentScreenFactory instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(DefaultPaymentScreenFactory instance, Context context) {
    instance.context = context;
  }
}
