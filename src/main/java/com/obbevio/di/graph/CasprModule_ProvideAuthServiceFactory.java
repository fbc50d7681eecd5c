/*
 * Raw Dagger Factory whose get throws, plus a static helper. The helper asks CasprModule for the
 * auth service from an adapter and throws NullPointerException if the result is null.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.IAuthService;

import dagger.internal.Factory;

public final class CasprModule_ProvideAuthServiceFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }

  public static IAuthService provideAuthService(CasprAdapter adapter) {
    IAuthService actual = CasprModule.provideAuthService(adapter);
    if (actual == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return actual;
  }
}
