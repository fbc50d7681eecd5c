/*
 * Dagger factory that turns the injected Context into a StreamerNextDateFilterPreference via
 * SnsLiveModule.provideStreamerNextDateFilterPreference on every get() call.
 */
package io.wondrous.sns.di;

import android.content.Context;

import io.wondrous.sns.nextdate.streamer.StreamerNextDateFilterPreference;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvideNextDateFilterPreferenceFactory implements Factory<StreamerNextDateFilterPreference> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideNextDateFilterPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StreamerNextDateFilterPreference get() {
    // The Context is fetched at call time, not in the constructor. A null from the module method
    // makes checkNotNull throw NullPointerException with the message.
    return Preconditions.checkNotNull(SnsLiveModule.provideStreamerNextDateFilterPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
