/*
 * Supplies SharedEconomyParams by taking the current FragmentActivity from its provider on every
 * get() and passing it to the shared module's providesParams; a null result fails in Dagger's
 * checkNotNullFromProvides instead of being returned.
 */
package com.obbevio.store.sns;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.store.SharedEconomyParams;

import javax.inject.Provider;

public final class ParamsProvider implements Provider {
   public final Provider<FragmentActivity> activityProvider;

   public ParamsProvider(Provider<FragmentActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public final Object get() {
      FragmentActivity activity = (FragmentActivity)this.activityProvider.get();
      StoreSharedEconomyInject.SharedEconomyActivityModule
              module = StoreSharedEconomyInject.SharedEconomyActivityModule.INSTANCE;
      SharedEconomyParams params = module.providesParams(activity);
      dagger.internal.Preconditions.checkNotNullFromProvides(params);
      return params;
   }
}
