/*
 * Provider for AnalyticsReleaseModule.provideLoggers: get() pulls a Context, a PromptLogger and a
 * StatLogger at once, but hands the TaggedLogger over as a Lazy wrapper, and rejects a null
 * result.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.util.analytics.prompt.PromptLogger;
import com.obbevio.util.analytics.prompt.StatLogger;
import com.obbevio.util.analytics.tagged.TaggedLogger;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsReleaseModule_ProvideLoggersFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<PromptLogger> promptLoggerProvider;

  public final Provider<StatLogger> statLoggerProvider;

  public final Provider<TaggedLogger> taggedLoggerProvider;

  public AnalyticsReleaseModule_ProvideLoggersFactory(Provider<Context> contextProvider,
      Provider<PromptLogger> promptLoggerProvider, Provider<StatLogger> statLoggerProvider,
      Provider<TaggedLogger> taggedLoggerProvider) {
    this.contextProvider = contextProvider;
    this.promptLoggerProvider = promptLoggerProvider;
    this.statLoggerProvider = statLoggerProvider;
    this.taggedLoggerProvider = taggedLoggerProvider;
  }

  @Override
  public Object get() {
    // DoubleCheck.lazy defers the TaggedLogger until the module first calls get() on the Lazy,
    // then keeps that one instance for later calls on the same wrapper; a fresh wrapper is made on
    // each call here.
    return Preconditions.checkNotNull(
        AnalyticsReleaseModule.provideLoggers(contextProvider.get(), promptLoggerProvider.get(), statLoggerProvider.get(), DoubleCheck.lazy(taggedLoggerProvider)), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
