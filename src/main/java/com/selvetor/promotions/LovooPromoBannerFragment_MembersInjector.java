/*
 * Sets the four dependencies of a LovooPromoBannerFragment from providers. injectMembers calls get
 * once on each provider and passes the value to a static setter that assigns the fragment's field
 * directly. The provider fields must be assigned before injectMembers is called. The static
 * setters can also be called on their own to set a single field.
 */
package com.selvetor.promotions;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Provider;

public final class LovooPromoBannerFragment_MembersInjector implements MembersInjector<LovooPromoBannerFragment> {
  public Provider<SnsImageLoader> imageLoader;

  public Provider<SnsAppSpecifics> appSpecifics;

  public Provider<ViewModelProvider.Factory> viewModelFactory;

  public Provider<SnsTracker> tracker;

  @Override
  public void injectMembers(LovooPromoBannerFragment instance) {
    // Each get runs at injection time, so the fragment keeps the instance the provider returned
    // then, not the provider itself.
    LovooPromoBannerFragment_MembersInjector.injectImageLoader(instance, imageLoader.get());
    LovooPromoBannerFragment_MembersInjector.injectAppSpecifics(instance, appSpecifics.get());
    LovooPromoBannerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    LovooPromoBannerFragment_MembersInjector.injectTracker(instance, tracker.get());
  }

  public static void injectImageLoader(LovooPromoBannerFragment instance,
      SnsImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppSpecifics(LovooPromoBannerFragment instance,
      SnsAppSpecifics appSpecifics) {
    instance.appSpecifics = appSpecifics;
  }

  public static void injectViewModelFactory(LovooPromoBannerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTracker(LovooPromoBannerFragment instance, SnsTracker tracker) {
    instance.tracker = tracker;
  }
}
