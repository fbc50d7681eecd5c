/*
 * Its get never returns a value: throwing null raises NullPointerException each time.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import dagger.internal.Factory;

public final class FragmentUserLocalModule_ProvideGoldProductsManagerFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
