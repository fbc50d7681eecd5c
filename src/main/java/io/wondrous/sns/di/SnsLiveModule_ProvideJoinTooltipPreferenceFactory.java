/*
 * Dagger factory for JoinTooltipPreference. Each get() reads a Context and an SnsClock from their
 * providers and hands both to SnsLiveModule.provideJoinTooltipPreference.
 */
package io.wondrous.sns.di;

import android.content.Context;

import com.meetme.util.time.SnsClock;

import io.wondrous.sns.nextdate.viewer.JoinTooltipPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideJoinTooltipPreferenceFactory implements Factory<JoinTooltipPreference> {
  public final Provider<Context> contextProvider;

  public final Provider<SnsClock> clockProvider;

  public SnsLiveModule_ProvideJoinTooltipPreferenceFactory(Provider<Context> contextProvider,
      Provider<SnsClock> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public JoinTooltipPreference get() {
    // The Context goes first and the clock second, matching the module method's parameters. A null
    // return is turned into a NullPointerException by checkNotNull.
    return Preconditions.checkNotNull(SnsLiveModule.provideJoinTooltipPreference(contextProvider.get(), clockProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
