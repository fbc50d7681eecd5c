/*
 * Dagger factory for PreviousSearchResultsHelper. It feeds a Context and a Gson, both drawn from
 * their providers on each get(), into SnsLiveModule.providePreviousSearchResultsHelper.
 */
package io.wondrous.sns.di;

import android.content.Context;

import com.google.gson.Gson;

import io.wondrous.sns.streamersearch.PreviousSearchResultsHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsLiveModule_ProvidesPreviousSearchResultsHelperFactory implements Factory<PreviousSearchResultsHelper> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public SnsLiveModule_ProvidesPreviousSearchResultsHelperFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreviousSearchResultsHelper get() {
    // The Context precedes the Gson, matching the module method's signature. If that method
    // returns null, checkNotNull throws NullPointerException with the message instead of passing
    // null on.
    return Preconditions.checkNotNull(SnsLiveModule.providePreviousSearchResultsHelper(contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
