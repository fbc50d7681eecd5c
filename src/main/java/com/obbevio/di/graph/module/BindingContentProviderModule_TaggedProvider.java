package com.obbevio.di.graph.module;

import dagger.Binds;
import dagger.Module;

import graph.ContentProviderSubcomponent;

/**
 * Declares ContentProviderSubcomponent as a child of whichever component installs this module.
 */
@Module(subcomponents = {ContentProviderSubcomponent.class})
public abstract class BindingContentProviderModule_TaggedProvider {
  // Never instantiated; Dagger only reads the abstract binding.
  private BindingContentProviderModule_TaggedProvider() {}

  @Binds
  public abstract dagger.android.b_2 bindContentProviderInjector(
      ContentProviderComponentBuilder builder);
}
