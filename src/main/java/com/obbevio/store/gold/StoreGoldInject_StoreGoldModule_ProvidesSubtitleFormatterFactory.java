/*
 * Dagger factory that builds a new GoldSubtitleFormatter around the activity supplied by the
 * provider on each get call.
 */
package com.obbevio.store.gold;

import android.app.Activity;

import com.obbevio.store.gold.formatter.GoldSubtitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory implements Factory<GoldSubtitleFormatter> {
  public final Provider<Activity> activityProvider;

  public StoreGoldInject_StoreGoldModule_ProvidesSubtitleFormatterFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public GoldSubtitleFormatter get() {
    Activity activity = activityProvider.get();
    GoldSubtitleFormatter formatter = new GoldSubtitleFormatter(activity);
    // Dagger's non-null guard for @Provides methods; a constructor result is never null, so this
    // check always passes.
    Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }
}
