/*
 * Gives Dagger a MeetMeApi: get() asks componentProvider for a TaggedApiComponent and hands it to
 * Api1CompatModule.providesMeetMeApi, caching nothing itself.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.MeetMeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class Api1CompatModule_ProvidesMeetMeApiFactory implements Factory<MeetMeApi> {
  public final Provider<TaggedApiComponent> componentProvider;

  public Api1CompatModule_ProvidesMeetMeApiFactory(Provider<TaggedApiComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public MeetMeApi get() {
    return providesMeetMeApi(componentProvider.get());
  }

  public static Api1CompatModule_ProvidesMeetMeApiFactory create(Provider<TaggedApiComponent> componentProvider) {
    return new Api1CompatModule_ProvidesMeetMeApiFactory(componentProvider);
  }

  /**
   * Callable without a factory instance; Preconditions.checkNotNull makes a null from the module a
   * NullPointerException with the message below, so no null escapes.
   */
  public static MeetMeApi providesMeetMeApi(TaggedApiComponent component) {
    return Preconditions.checkNotNull(Api1CompatModule.providesMeetMeApi(component),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
