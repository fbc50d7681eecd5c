/*
 * Supplies a SubtitleFormatter by passing the Activity from its provider to the shared module's
 * providesSubtitleFormatter on every get(); unlike ParamsProvider and SectionTitlesAdapterProvider
 * it needs only a plain Activity, and a null result fails in checkNotNullFromProvides.
 */
package com.obbevio.store.sns;

import android.app.Activity;

import javax.inject.Provider;

import formatter.SubtitleFormatter;

public final class SubtitleFormatterProvider implements Provider {
   public final Provider<Activity> activityProvider;

   public SubtitleFormatterProvider(Provider<Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public final Object get() {
      Activity activity = (Activity)this.activityProvider.get();
      StoreSharedEconomyInject.SharedEconomyActivityModule
              module = StoreSharedEconomyInject.SharedEconomyActivityModule.INSTANCE;
      SubtitleFormatter formatter = module.providesSubtitleFormatter(activity);
      dagger.internal.Preconditions.checkNotNullFromProvides(formatter);
      return formatter;
   }
}
