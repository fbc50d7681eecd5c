package com.obbevio.pinch;

import com.obbevio.api.v1.TaggedApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory; each get() builds a new PinchpointsSync from what the provider returns then.
 */
public final class PinchpointsSync_Factory implements Factory<PinchpointsSync> {
  private final Provider<TaggedApi> taggedApiProvider;

  public PinchpointsSync_Factory(Provider<TaggedApi> taggedApiProvider) {
    this.taggedApiProvider = taggedApiProvider;
  }

  @Override
  public PinchpointsSync get() {
    return new PinchpointsSync(taggedApiProvider.get());
  }

  public static PinchpointsSync_Factory create(Provider<TaggedApi> taggedApiProvider) {
    return new PinchpointsSync_Factory(taggedApiProvider);
  }
}
