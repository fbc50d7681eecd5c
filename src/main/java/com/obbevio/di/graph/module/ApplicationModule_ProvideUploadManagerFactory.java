/*
 * Builds the upload manager from three dependencies: the Application, a TaggedImageLoader and the
 * AuthenticationManager. Each get call resolves all three providers and calls ApplicationModule
 * again, so this class caches nothing itself.
 */
package com.obbevio.di.graph.module;

import android.app.Application;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.image.TaggedImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUploadManagerFactory
  implements Factory
{
  public final Provider<AuthenticationManager> authenticationManagerProvider;
  public final Provider<Application> applicationProvider;
  public final Provider<TaggedImageLoader> taggedImageLoaderProvider;
  
  /**
   * Constructor order is Application, image loader, authentication manager, which matches the
   * module argument order but not the field declaration order.
   */
  public ApplicationModule_ProvideUploadManagerFactory(Provider<Application> applicationProvider, Provider<TaggedImageLoader> taggedImageLoaderProvider, Provider<AuthenticationManager> authenticationManagerProvider)
  {
    this.applicationProvider = applicationProvider;
    this.taggedImageLoaderProvider = taggedImageLoaderProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }
  
  @Override
  public Object get()
  {
    // A null upload manager is rejected with NullPointerException.
    return Preconditions.checkNotNull(ApplicationModule.provideUploadManager(applicationProvider.get(), taggedImageLoaderProvider.get(), authenticationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
