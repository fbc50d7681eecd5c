/*
 * Supplies the last-selected face mask preference. On each get() it passes the Context from its
 * provider to SnsLiveModule.provideStickerPreference and rejects a null result with
 * Preconditions.checkNotNull.
 */
package io.wondrous.sns.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.facemask.pref.LastSelectedFaceMaskPreference;

import javax.inject.Provider;

public final class SnsLiveModule_ProvideStickerPreferenceFactory implements Factory<LastSelectedFaceMaskPreference> {
  public final Provider<Context> contextProvider;

  public SnsLiveModule_ProvideStickerPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LastSelectedFaceMaskPreference get() {
    // The context is fetched on every call rather than kept in the factory.
    return Preconditions.checkNotNull(SnsLiveModule.provideStickerPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastSelectedFaceMaskPreference> create(Provider<Context> contextProvider) {
    return new SnsLiveModule_ProvideStickerPreferenceFactory(contextProvider);
  }
}
