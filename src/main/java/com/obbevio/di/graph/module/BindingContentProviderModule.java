package com.obbevio.di.graph.module;

import com.obbevio.provider.TaggedProvider;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The content providers that get their own injector; BindingContentProviderModule_TaggedProvider
 * is the module made from taggedProvider().
 */
@Module
public abstract class BindingContentProviderModule {

  @ContributesAndroidInjector
  public abstract TaggedProvider taggedProvider();
}
