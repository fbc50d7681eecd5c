/*
 * Creates a TaggedAuthAgnosticInterceptor by passing a String from stringProvider to
 * Api1RetrofitAgnosticModule.provideAuthAgnosticTaggedInterceptor. get() fetches the string and
 * then delegates to the static method.
 */
package com.obbevio.api.v1.di;

import com.obbevio.api.v1.interceptor.TaggedAuthAgnosticInterceptor;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedInterceptorFactory implements Provider<TaggedAuthAgnosticInterceptor> {
  /**
   * The String goes unchanged to the module method; this factory does not inspect it, so an empty
   * or null value reaches the module as is.
   */
  public final Provider<String> stringProvider;

  public Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedInterceptorFactory(
      Provider<String> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public TaggedAuthAgnosticInterceptor get() {
    // Nothing is cached here; each get() builds the interceptor again.
    return provideAuthAgnosticTaggedInterceptor(stringProvider.get());
  }

  public static Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedInterceptorFactory create(
      Provider<String> stringProvider) {
    return new Api1RetrofitAgnosticModule_ProvideAuthAgnosticTaggedInterceptorFactory(stringProvider);
  }

  /**
   * Static form for callers that already hold the string; the result still goes through
   * the null check.
   */
  public static TaggedAuthAgnosticInterceptor provideAuthAgnosticTaggedInterceptor(
      String string) {
    TaggedAuthAgnosticInterceptor interceptor =
        Api1RetrofitAgnosticModule.provideAuthAgnosticTaggedInterceptor(string);
    Preconditions.checkNotNullFromProvides(interceptor);
    return interceptor;
  }
}
