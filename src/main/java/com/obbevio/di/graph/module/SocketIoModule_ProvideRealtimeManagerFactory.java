package com.obbevio.di.graph.module;

import androidx.annotation.Nullable;

import dagger.internal.Factory;

/**
 * Implements a Dagger Factory for the realtime manager binding; its get, marked nullable, yields
 * no instance.
 */
public final class SocketIoModule_ProvideRealtimeManagerFactory implements Factory {
  @Nullable
  @Override
  public Object get() {
    // Always fails with a NullPointerException.
    throw null;
  }
}
