/*
 * Builds the Socket.IO configuration on demand from the authentication manager, experiments
 * manager, API endpoint, message processor and chat-state processor. Their values are pulled from
 * the providers in that order and passed to SocketIoModule.provideSocketIoConfig. The result is
 * checked for null. The factory keeps no instance, so each get() calls the provides method again.
 */
package com.obbevio.di.graph.module;

import com.obbevio.api.v1.http.Endpoint;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.socketio.ChatStateProcessor;
import com.obbevio.socketio.MessageProcessor;
import com.obbevio.socketio.config.SocketIoConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvideSocketIoConfigFactory implements Factory<SocketIoConfig> {
  public final Provider<AuthenticationManager> authenticationManagerProvider;
  public final Provider<ExperimentsManager> experimentsManagerProvider;
  /**
   * Receives whatever Endpoint the graph binds, the same type the HTTP API modules take for their
   * server address.
   */
  public final Provider<Endpoint> endpointProvider;
  public final Provider<MessageProcessor> messageProcessorProvider;
  public final Provider<ChatStateProcessor> chatStateProcessorProvider;

  /**
   * Only stores the five providers, so building this factory resolves none of them.
   */
  public SocketIoModule_ProvideSocketIoConfigFactory(Provider<AuthenticationManager> authenticationManagerProvider, Provider<ExperimentsManager> experimentsManagerProvider, Provider<Endpoint> endpointProvider, Provider<MessageProcessor> messageProcessorProvider, Provider<ChatStateProcessor> chatStateProcessorProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.endpointProvider = endpointProvider;
    this.messageProcessorProvider = messageProcessorProvider;
    this.chatStateProcessorProvider = chatStateProcessorProvider;
  }

  @Override
  public SocketIoConfig get() {
    // Providers are read left to right, auth manager first and chat-state processor last. A null
    // config throws NullPointerException with the given message instead of reaching consumers.
    return Preconditions.checkNotNull(SocketIoModule.provideSocketIoConfig(authenticationManagerProvider.get(), experimentsManagerProvider.get(), endpointProvider.get(), messageProcessorProvider.get(), chatStateProcessorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
