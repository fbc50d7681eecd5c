/*
 * Supplies the user factory by resolving a UserComponentRelease.Builder from its provider and
 * handing it to ApplicationReleaseModule on every get call.
 */
package com.obbevio.di.graph.module;

import com.obbevio.di.graph.user.UserComponentRelease;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationReleaseModule_ProvidesUserFactoryFactory
  implements Factory
{
  /**
   * Holds the provider rather than a builder, so each get uses whatever builder the provider
   * returns at that moment.
   */
  public final Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider;
  
  public ApplicationReleaseModule_ProvidesUserFactoryFactory(Provider<UserComponentRelease.Builder> userComponentReleaseBuilderProvider)
  {
    this.userComponentReleaseBuilderProvider = userComponentReleaseBuilderProvider;
  }
  
  @Override
  public Object get()
  {
    // A null user factory is rejected with NullPointerException.
    return Preconditions.checkNotNull(ApplicationReleaseModule.providesUserFactory(userComponentReleaseBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
