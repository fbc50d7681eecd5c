/*
 * Raw Dagger Factory whose get throws. A separate static helper takes an adapter, asks CasprModule
 * for the settings service and throws NullPointerException if that returns null.
 */
package com.obbevio.di.graph;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.service.interfaces.ISettingsService;

import dagger.internal.Factory;

public final class CasprModule_ProvideSettingsServiceFactory implements Factory {

  @Override
  public Object get() {
    throw null;
  }

  public static ISettingsService provideSettingsService(CasprAdapter adapter) {
    ISettingsService actual = CasprModule.provideSettingsService(adapter);
    if (actual == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return actual;
  }
}
