/*
 * Registers how dagger-android injects the TaggedProvider content provider: the nested
 * subcomponent's factory goes into the multibound map of injector factories under the
 * TaggedProvider class key.
 */
package com.obbevio.di.graph.module;

import android.content.ContentProvider;

import com.obbevio.provider.TaggedProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares TaggedProviderSubcomponent as a child of whichever component installs this module.
 */
@Module(subcomponents = {BindingContentProviderModule_TaggedProvider.TaggedProviderSubcomponent.class})
public abstract class BindingContentProviderModule_TaggedProvider {
  // Never instantiated; Dagger only reads the abstract binding.
  private BindingContentProviderModule_TaggedProvider() {}

  // The map key must be the exact class of the provider instance being injected, since the lookup
  // is by that class.
  @Binds
  @IntoMap
  @ClassKey(TaggedProvider.class)
  public abstract AndroidInjector.Factory<? extends ContentProvider> bindContentProviderInjector(
      TaggedProviderSubcomponent.Factory builder);

  @Subcomponent
  public interface TaggedProviderSubcomponent extends AndroidInjector<TaggedProvider> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TaggedProvider> {}
  }
}
