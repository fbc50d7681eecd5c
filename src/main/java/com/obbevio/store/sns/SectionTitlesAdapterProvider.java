/*
 * Creates a SectionTitlesAdapter on every get() call from the FragmentActivity its provider
 * returns, handing construction to the shared module's providesSectionTitlesAdapter and rejecting
 * a null result through Dagger's checkNotNullFromProvides. Nothing is cached, so each call goes
 * back to the module.
 */
package com.obbevio.store.sns;

import androidx.fragment.app.FragmentActivity;

import javax.inject.Provider;

import com.obbevio.adapter.SectionTitlesAdapter;

public final class SectionTitlesAdapterProvider implements Provider {
   public final Provider<FragmentActivity> activityProvider;

   public SectionTitlesAdapterProvider(Provider<FragmentActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public final Object get() {
      FragmentActivity activity = (FragmentActivity)this.activityProvider.get();
      StoreSharedEconomyInject.SharedEconomyActivityModule
              module = StoreSharedEconomyInject.SharedEconomyActivityModule.INSTANCE;
      SectionTitlesAdapter adapter = module.providesSectionTitlesAdapter(activity);
      dagger.internal.Preconditions.checkNotNullFromProvides(adapter);
      return adapter;
   }
}
