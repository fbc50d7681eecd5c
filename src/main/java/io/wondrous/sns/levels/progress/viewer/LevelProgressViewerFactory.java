package io.wondrous.sns.levels.progress.viewer;

import android.content.SharedPreferences;

import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;
import io.wondrous.sns.payments.prefs.LastSelectedPaymentTypePreference;
import io.wondrous.sns.payments.prefs.LastSelectedProductIdPreference;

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

      // Index 13 and every other index build the payment type preference.
      default:
      return new LastSelectedPaymentTypePreference((SharedPreferences) provider.get());
    }
  }
}
