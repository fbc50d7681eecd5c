/*
 * Derives an OAuthWebUrl from an OAuthInterceptor through TmgApiModule.providesOAuthWebUrl and
 * refuses a null result. Resolving a URL therefore first resolves an interceptor, which in turn
 * needs whatever that interceptor's provider depends on.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.oauth.OAuthInterceptor;
import io.wondrous.sns.oauth.OAuthWebUrl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesOAuthWebUrlFactory implements Factory {
  private final Provider<OAuthInterceptor> interceptorProvider;

  public TmgApiModule_ProvidesOAuthWebUrlFactory(Provider<OAuthInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  public static TmgApiModule_ProvidesOAuthWebUrlFactory create(
      Provider<OAuthInterceptor> interceptorProvider) {
    return new TmgApiModule_ProvidesOAuthWebUrlFactory(interceptorProvider);
  }

  /**
   * The interceptor passes straight to the module; this method adds only the null check.
   */
  public static OAuthWebUrl providesOAuthWebUrl(OAuthInterceptor interceptor) {
    OAuthWebUrl url = TmgApiModule.providesOAuthWebUrl(interceptor);
    Preconditions.checkNotNull(url);
    return url;
  }

  @Override
  public OAuthWebUrl get() {
    // Nothing is cached: every call resolves the interceptor again and runs the module method
    // anew.
    return providesOAuthWebUrl(interceptorProvider.get());
  }
}
