/*
 * Supplies an ExperimentsApi to Dagger: get() takes a TaggedApiComponent from componentProvider
 * and passes it to Api1CompatModule.providesExperimentsApi, keeping nothing between calls.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.ExperimentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesExperimentsApiFactory implements Factory<ExperimentsApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesExperimentsApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public ExperimentsApi get() {
    return providesExperimentsApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesExperimentsApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesExperimentsApiFactory(componentProvider);
  }

  /**
   * Can be used without an instance; Preconditions.checkNotNull makes a null from the module a
   * NullPointerException with the message below instead of a returned null.
   */
  public static ExperimentsApi providesExperimentsApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesExperimentsApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
