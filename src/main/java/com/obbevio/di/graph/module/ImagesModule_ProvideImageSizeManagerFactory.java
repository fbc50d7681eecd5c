/*
 * Produces the image size manager from a DeviceConfig, fetched from the stored provider and passed
 * to the static ImagesModule.provideImageSizeManager whenever get is called.
 */
package com.obbevio.di.graph.module;

import com.obbevio.image.interfaces.DeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImagesModule_ProvideImageSizeManagerFactory implements Factory {
  public final Provider<DeviceConfig> deviceConfigProvider;

  public ImagesModule_ProvideImageSizeManagerFactory(
      Provider<DeviceConfig> deviceConfigProvider) {
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public Object get() {
    // A null manager is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        ImagesModule.provideImageSizeManager(deviceConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
