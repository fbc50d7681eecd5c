/*
 * Creates a TaggedRetrofitRequestInterceptor from a single String supplied by stringProvider,
 * delegating construction to Api1RetrofitModule.provideTaggedInterceptor and re-running it on each
 * get().
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.interceptor.TaggedRetrofitRequestInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Api1RetrofitModule_ProvideTaggedInterceptorFactory implements Provider<TaggedRetrofitRequestInterceptor> {
  /**
   * The only input to this factory; what the String holds is set by whatever binds it, not by this
   * class.
   */
  public final Provider<String> stringProvider;

  public Api1RetrofitModule_ProvideTaggedInterceptorFactory(Provider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public TaggedRetrofitRequestInterceptor get() {
    return provideTaggedInterceptor(stringProvider.get());
  }

  public static Api1RetrofitModule_ProvideTaggedInterceptorFactory create(
      Provider<String> stringProvider) {
    return new Api1RetrofitModule_ProvideTaggedInterceptorFactory(stringProvider);
  }

  public static TaggedRetrofitRequestInterceptor provideTaggedInterceptor(String string) {
    TaggedRetrofitRequestInterceptor interceptor = Api1RetrofitModule.provideTaggedInterceptor(string);
    // A null interceptor from the module fails here with NullPointerException.
    Preconditions.checkNotNull(interceptor);
    return interceptor;
  }
}
