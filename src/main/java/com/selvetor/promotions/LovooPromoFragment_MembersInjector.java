/*
 * Populates a LovooPromoFragment with its image loader, app specifics, view model factory and
 * tracker. injectMembers pulls one value from each provider and assigns it through a static setter
 * that writes the fragment's field directly, so those fields must be reachable from this package
 * rather than private.
 */
package com.selvetor.promotions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

public final class LovooPromoFragment_MembersInjector implements MembersInjector<LovooPromoFragment> {
  public Provider<SnsImageLoader> imageLoader;

  public Provider<SnsAppSpecifics> appSpecifics;

  public Provider<ViewModelProvider.Factory> viewModelFactory;

  public Provider<SnsTracker> tracker;

  @Override
  public void injectMembers(LovooPromoFragment instance) {
    // If a provider field is still null, this throws at that provider; fields set before it stay
    // assigned and later ones are left unset.
    LovooPromoFragment_MembersInjector.injectImageLoader(instance, imageLoader.get());
    LovooPromoFragment_MembersInjector.injectAppSpecifics(instance, appSpecifics.get());
    LovooPromoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    LovooPromoFragment_MembersInjector.injectTracker(instance, tracker.get());
  }

  public static void injectImageLoader(LovooPromoFragment instance,
      SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppSpecifics(LovooPromoFragment instance,
      SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectViewModelFactory(LovooPromoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(LovooPromoFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }
}
