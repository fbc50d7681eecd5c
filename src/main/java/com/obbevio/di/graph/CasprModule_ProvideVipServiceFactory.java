/*
 * Wraps CasprModule.provideVipService in a static helper that callers invoke directly with an
 * adapter they already hold; the result is checked for null before it is returned.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.IVipService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CasprModule_ProvideVipServiceFactory implements Factory {
  public static IVipService provideVipService(CasprAdapter casprAdapter) {
    IVipService result = CasprModule.provideVipService(casprAdapter);
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  @Override
  public Object get() {
    throw null;
  }
}
