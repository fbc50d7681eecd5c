/*
 * Injects a PodcoinPromoFragment with an image loader, app specifics, view model factory and
 * tracker. injectMembers reads each provider once, in declaration order, and writes each result
 * straight into the fragment's field through a static setter.
 */
package com.selvetor.promotions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

public final class PodcoinPromoFragment_MembersInjector implements MembersInjector<PodcoinPromoFragment> {
  public Provider<SnsImageLoader> imageLoader;

  public Provider<SnsAppSpecifics> appSpecifics;

  public Provider<ViewModelProvider.Factory> viewModelFactory;

  public Provider<SnsTracker> tracker;

  @Override
  public void injectMembers(PodcoinPromoFragment instance) {
    PodcoinPromoFragment_MembersInjector.injectImageLoader(instance, imageLoader.get());
    PodcoinPromoFragment_MembersInjector.injectAppSpecifics(instance, appSpecifics.get());
    PodcoinPromoFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    PodcoinPromoFragment_MembersInjector.injectTracker(instance, tracker.get());
  }

  /**
   * No null check; whatever the provider returns, including null, is stored.
   */
  public static void injectImageLoader(PodcoinPromoFragment instance, SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppSpecifics(PodcoinPromoFragment instance,
      SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectViewModelFactory(PodcoinPromoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The tracker is typed as the base SnsTracker, so any subclass the provider returns can be
   * stored.
   */
  public static void injectTracker(PodcoinPromoFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }
}
