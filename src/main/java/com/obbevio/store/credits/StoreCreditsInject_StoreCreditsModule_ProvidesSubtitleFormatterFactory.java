/*
 * Provides a CreditsSubtitleFormatter built with the injected Activity; no formatter is cached.
 */
package com.obbevio.store.credits;

import android.app.Activity;

import com.obbevio.store.credits.formatter.CreditsSubtitleFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory implements Factory<CreditsSubtitleFormatter> {
  public final Provider<Activity> activityProvider;

  public StoreCreditsInject_StoreCreditsModule_ProvidesSubtitleFormatterFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CreditsSubtitleFormatter get() {
    Activity activity = activityProvider.get();
    // A new formatter is constructed on every get() call, each holding the Activity passed here;
    // sharing one would need a scope on the binding.
    CreditsSubtitleFormatter formatter = new CreditsSubtitleFormatter(activity);
    Preconditions.checkNotNull(formatter, "Cannot return null from a non-@Nullable @Provides method");
    return formatter;
  }
}
