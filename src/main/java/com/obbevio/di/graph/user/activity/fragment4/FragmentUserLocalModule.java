/*
 * Supplies per-fragment objects for a user fragment graph: a CasprAdapter made once per scope
 * instance from the androidx fragment's context, and new billing, gold-products and batch-photo
 * managers on every request. Each argument must be bound in the graph that installs this module or
 * in its parents.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.FragmentUserLocalScope;
import com.obbevio.photos.BatchPhotoManager;
import com.obbevio.provider.ContractFacade;
import com.obbevio.rx.RxScheduler;
import com.obbevio.service.interfaces.IBillingService;
import com.obbevio.service.interfaces.IPhotosService;
import com.obbevio.service.interfaces.IStoreService;
import com.obbevio.store.gold.GoldProductsManager;
import com.squareup.sqlbrite3.BriteContentResolver;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The CasprAdapter that the services of a user fragment's local graph share, the in-app
 * billing manager built on its billing service, and the fragment's gold products manager.
 */
@Module
public class FragmentUserLocalModule {

  @Provides
  @FragmentUserLocalScope
  public static CasprAdapter providesCasprAdapter(Fragment fragment, Executor executor) {
    // requireContext() throws IllegalStateException while the fragment is not attached, so the
    // adapter must first be requested between attach and detach. After that, the scope keeps that
    // one adapter.
    return new CasprAdapter(fragment.requireContext(), executor);
  }

  @Provides
  public static IabManager provideIabManager(Context context, IBillingService billingService) {
    return new IabManager(context, billingService);
  }

  /**
   * Unscoped, so each injection builds a new manager tied to the given fragment. The accountId is
   * whatever unqualified String the graph binds.
   */
  @Provides
  public static GoldProductsManager provideGoldProductsManager(String accountId, IStoreService storeService,
      ContractFacade contractFacade, BriteContentResolver contentResolver, RxScheduler rxScheduler,
      Fragment fragment) {
    return new GoldProductsManager(accountId, storeService, contractFacade, contentResolver, rxScheduler, fragment);
  }

  @Provides
  public static BatchPhotoManager provideBatchPhotoManager(IPhotosService photosService) {
    return new BatchPhotoManager(photosService);
  }
}
