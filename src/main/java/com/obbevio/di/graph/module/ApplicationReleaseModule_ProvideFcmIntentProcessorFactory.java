/*
 * Builds the push-message intent processor on demand. It passes the context, FCM converter, image
 * loader, router and messages service, read from their providers, to
 * ApplicationReleaseModule.provideFcmIntentProcessor. The class is typed on IntentProcessor, so
 * get() returns the processor without a cast.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.fcm.IntentProcessor;
import com.obbevio.fcm.gson.FcmConverter;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.service.interfaces.IMessagesService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationReleaseModule_ProvideFcmIntentProcessorFactory
  implements Factory<IntentProcessor>
{
  /**
   * The providers are only held until get() is called, so creating this factory resolves none of
   * the five dependencies.
   */
  public final Provider<Context> contextProvider;

  public final Provider<FcmConverter> fcmConverterProvider;

  public final Provider<TaggedImageLoader> imageLoaderProvider;

  public final Provider<TaggedRouter> routerProvider;

  public final Provider<IMessagesService> messagesServiceProvider;

  public ApplicationReleaseModule_ProvideFcmIntentProcessorFactory(Provider<Context> contextProvider, Provider<FcmConverter> fcmConverterProvider, Provider<TaggedImageLoader> imageLoaderProvider, Provider<TaggedRouter> routerProvider, Provider<IMessagesService> messagesServiceProvider)
  {
    this.contextProvider = contextProvider;
    this.fcmConverterProvider = fcmConverterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public IntentProcessor get()
  {
    // Providers are read left to right, context first and messages service last. A null processor
    // throws NullPointerException with the given message. No result is kept, so each call runs the
    // provides method anew.
    return Preconditions.checkNotNull(ApplicationReleaseModule.provideFcmIntentProcessor(contextProvider.get(), fcmConverterProvider.get(), imageLoaderProvider.get(), routerProvider.get(), messagesServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
