/*
 * Fills the four @Inject fields of TreasureDropWinFragment (the view-model factory, image loader,
 * mini-profile manager and app specifics) from providers held in public fields.
 */
package io.wondrous.sns.treasuredrop;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.util.MiniProfileViewManager;

import javax.inject.Provider;

public final class TreasureDropWinFragment_MembersInjector implements MembersInjector<TreasureDropWinFragment> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<SnsImageLoader> imageLoaderProvider;

  public Provider<MiniProfileViewManager> miniProfileViewManagerProvider;

  public Provider<SnsAppSpecifics> appSpecificsProvider;

  /**
   * Calls get() on each provider once per fragment and hands the result to the matching static
   * setter. The four steps are independent, so their order has no effect, but every provider field
   * must be set first.
   */
  @Override
  public void injectMembers(TreasureDropWinFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectMiniProfileViewManager(instance, miniProfileViewManagerProvider.get());
    injectAppSpecifics(instance, appSpecificsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Each static setter only assigns one field, so the fragment's fields must stay non-private and
   * within this package.
   */
  public static void injectViewModelFactory(
      TreasureDropWinFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(TreasureDropWinFragment instance, SnsImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMiniProfileViewManager(
      TreasureDropWinFragment instance, MiniProfileViewManager miniProfileViewManager) {
    instance.mMiniProfileViewManager = miniProfileViewManager;
  }

  public static void injectAppSpecifics(TreasureDropWinFragment instance, SnsAppSpecifics appSpecifics) {
    instance.mAppSpecifics = appSpecifics;
  }
}
