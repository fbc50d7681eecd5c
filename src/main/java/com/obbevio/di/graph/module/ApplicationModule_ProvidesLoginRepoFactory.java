/*
 * Builds the login repo from the TaggedApi and the GlobalDeviceEuZonePref. Both are resolved from
 * their providers when get runs and passed to ApplicationModule.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.TaggedApi;
import com.obbevio.preferences.global.GlobalDeviceEuZonePref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidesLoginRepoFactory
  implements Factory
{
  public final Provider<GlobalDeviceEuZonePref> globalDeviceEuZonePrefProvider;
  public final Provider<TaggedApi> taggedApiProvider;
  
  /**
   * The TaggedApi provider comes first and the GlobalDeviceEuZonePref provider second, matching
   * the module call.
   */
  public ApplicationModule_ProvidesLoginRepoFactory(Provider<TaggedApi> taggedApiProvider, Provider<GlobalDeviceEuZonePref> globalDeviceEuZonePrefProvider)
  {
    this.taggedApiProvider = taggedApiProvider;
    this.globalDeviceEuZonePrefProvider = globalDeviceEuZonePrefProvider;
  }
  
  @Override
  public Object get()
  {
    // A null repo from the module throws NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.providesLoginRepo(taggedApiProvider.get(), globalDeviceEuZonePrefProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
