/*
 * Supplies VipPricingTermsContent to Dagger by passing the current Activity to
 * VipJoinModule.provideVipPricingTermsContent.
 */
package com.obbevio.vip.join;

import android.app.Activity;

import com.obbevio.vip.join.formatter.VipPricingTermsContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideVipPricingTermsContentFactory implements Factory<VipPricingTermsContent> {
  public final Provider<Activity> activityProvider;

  public VipJoinInject_VipJoinModule_ProvideVipPricingTermsContentFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The Activity is fetched from the provider on each call rather than stored, so the factory
   * itself holds no Activity reference.
   */
  @Override
  public VipPricingTermsContent get() {
    VipPricingTermsContent content = VipJoinInject.VipJoinModule.provideVipPricingTermsContent(activityProvider.get());
    Preconditions.checkNotNull(content, "Cannot return null from a non-@Nullable @Provides method");
    return content;
  }
}
