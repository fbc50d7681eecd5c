/*
 * Supplies the Gson returned by Api1Module.providesGson and throws if it is null. A single shared
 * factory object serves every caller, since the factory needs no dependencies.
 */
package com.obbevio.api.v1.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Api1Module_ProvidesGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static Api1Module_ProvidesGsonFactory create() {
    // Returns the one instance held by InstanceHolder. That instance is created when the holder
    // class is first loaded, so repeated create() calls share it.
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    Gson gson = Api1Module.providesGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    public static final Api1Module_ProvidesGsonFactory INSTANCE = new Api1Module_ProvidesGsonFactory();

    private InstanceHolder() {}
  }
}
