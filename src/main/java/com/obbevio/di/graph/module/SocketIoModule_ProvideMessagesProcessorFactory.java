/*
 * Implements a Dagger Factory that builds a MessageProcessor from an Android Context and an
 * IMessagesService, pulling both from injected providers each time get is called.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.socketio.MessageProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvideMessagesProcessorFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<IMessagesService> messagesServiceProvider;

  /**
   * The constructor only stores the providers, so no context or messages service is requested
   * until get runs.
   */
  public SocketIoModule_ProvideMessagesProcessorFactory(Provider<Context> contextProvider,
      Provider<IMessagesService> messagesServiceProvider) {
    this.contextProvider = contextProvider;
    this.messagesServiceProvider = messagesServiceProvider;
  }

  @Override
  public Object get() {
    MessageProcessor processor = SocketIoModule.provideMessagesProcessor(contextProvider.get(), messagesServiceProvider.get());
    // A null processor from SocketIoModule.provideMessagesProcessor fails here with the stated
    // message, so consumers never receive null.
    return Preconditions.checkNotNull(processor, "Cannot return null from a non-@Nullable @Provides method");
  }
}
