/*
 * Implements a Dagger Factory that builds a SocketIoLifeCycle from four dependencies: a Context, a
 * SocketIoComponent, an AuthenticationManager and an ExperimentsManager. Each get call requests
 * all four from their providers and hands them to SocketIoModule.provideSocketIoLifeCycle.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.messaging.SocketIoLifeCycle;
import com.obbevio.socketio.SocketIoComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocketIoModule_ProvideSocketIoLifeCycleFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<SocketIoComponent> socketIoComponentProvider;

  public final Provider<AuthenticationManager> authenticationManagerProvider;

  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * The providers are only stored here; none is queried until get runs, so building this factory
   * does not create the socket component or the managers.
   */
  public SocketIoModule_ProvideSocketIoLifeCycleFactory(Provider<Context> contextProvider,
      Provider<SocketIoComponent> socketIoComponentProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ExperimentsManager> experimentsManagerProvider) {
    this.contextProvider = contextProvider;
    this.socketIoComponentProvider = socketIoComponentProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.experimentsManagerProvider = experimentsManagerProvider;
  }

  @Override
  public Object get() {
    // Providers are called in parameter order, context first; if any of them throws, the module
    // method is never reached and no lifecycle is built.
    SocketIoLifeCycle lifeCycle = SocketIoModule.provideSocketIoLifeCycle(contextProvider.get(), socketIoComponentProvider.get(), authenticationManagerProvider.get(), experimentsManagerProvider.get());
    return Preconditions.checkNotNull(lifeCycle, "Cannot return null from a non-@Nullable @Provides method");
  }
}
