/*
 * Sets AnalyticsAspect.mLoggers from a provider. injectMembers fetches a value from the provider
 * on each call and passes it to the static setter, which can also be called directly with an
 * instance already in hand.
 */
package com.obbevio.aspectj;

import com.obbevio.util.analytics.base.EventLoggers;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AnalyticsAspect_MembersInjector implements MembersInjector<AnalyticsAspect> {
  public final Provider<EventLoggers> mLoggersProvider;

  public AnalyticsAspect_MembersInjector(Provider<EventLoggers> mLoggersProvider) {
    this.mLoggersProvider = mLoggersProvider;
  }

  /**
   * Factory equivalent of the constructor; it keeps the provider for later injections.
   */
  public static MembersInjector<AnalyticsAspect> create(Provider<EventLoggers> mLoggersProvider) {
    return new AnalyticsAspect_MembersInjector(mLoggersProvider);
  }

  @Override
  public void injectMembers(AnalyticsAspect instance) {
    injectMLoggers(instance, mLoggersProvider.get());
  }

  @InjectedFieldSignature("com.obbevio.aspectj.AnalyticsAspect.mLoggers")
  public static void injectMLoggers(AnalyticsAspect instance, EventLoggers mLoggers) {
    instance.mLoggers = mLoggers;
  }
}
