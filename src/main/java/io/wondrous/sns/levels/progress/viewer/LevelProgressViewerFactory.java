package io.wondrous.sns.levels.progress.viewer;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.util.Predicate;

import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference;
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;
import io.wondrous.sns.push.di.SnsNotificationModule;
import io.wondrous.sns.push.tracking.SnsPushEventTracker;

import javax.inject.Provider;

/**
 * Builds the object that index selects from the one provider it is given; nothing is cached, so
 * every get() returns a new instance.
 */
public final class LevelProgressViewerFactory implements dagger.internal.Factory {
  /**
   * Its value must match the cast of the chosen case.
   */
  public final Provider provider;

  public final int index;

  public LevelProgressViewerFactory(Provider provider, int index) {
    this.provider = provider;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 12:
      return new PaymentsViewModel((LastSelectedProductIdPreference) provider.get());

      // Indexes 21 to 24 are the notification component's: from its context, predicate and tracker.
      case 21:
      return SnsNotificationModule.providesNotificationManagerCompat((Context) provider.get());

      case 22:
      return SnsNotificationModule.providesNotificationManager((Context) provider.get());

      case 23:
      return SnsNotificationModule.providesPresenterPredicates((Predicate) provider.get());

      case 24:
      return SnsNotificationModule.providesPushLogger((SnsPushEventTracker) provider.get());

      // Index 13 and every other index build the payment type preference.
      default:
      return new LastSelectedPaymentTypePreference((SharedPreferences) provider.get());
    }
  }
}
