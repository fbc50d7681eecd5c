/*
 * Passes a TaggedApiLogger from loggerProvider through Api1Module.providesTaggedApiLogger and
 * returns what that method gives back, after a null check.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.logger.TaggedApiLogger;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Api1Module_ProvidesTaggedApiLoggerFactory implements Provider<TaggedApiLogger> {
  /**
   * Supplies the logger that the module method receives. Its type matches what this factory
   * provides, so it must be a different provider than this factory, or get() would call itself
   * without end.
   */
  public final Provider<TaggedApiLogger> loggerProvider;

  public Api1Module_ProvidesTaggedApiLoggerFactory(Provider<TaggedApiLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TaggedApiLogger get() {
    return providesTaggedApiLogger(loggerProvider.get());
  }

  public static Api1Module_ProvidesTaggedApiLoggerFactory create(
      Provider<TaggedApiLogger> loggerProvider) {
    return new Api1Module_ProvidesTaggedApiLoggerFactory(loggerProvider);
  }

  public static TaggedApiLogger providesTaggedApiLogger(TaggedApiLogger logger) {
    TaggedApiLogger provided = Api1Module.providesTaggedApiLogger(logger);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
