/*
 * Supplies VipJoinParams to Dagger by passing the Fragment from its provider to
 * VipJoinModule.provideVipJoinParams.
 */
package com.obbevio.vip.join;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvidesVipJoinParamsFactory implements Factory<VipJoinParams> {
  public final Provider<Fragment> fragmentProvider;

  public VipJoinInject_VipJoinModule_ProvidesVipJoinParamsFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public VipJoinParams get() {
    // A null from the module method throws NullPointerException here; VipJoinParams' own
    // constructor already rejects a null pinchpoint or source.
    VipJoinParams params = VipJoinInject.VipJoinModule.provideVipJoinParams(fragmentProvider.get());
    Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
    return params;
  }
}
