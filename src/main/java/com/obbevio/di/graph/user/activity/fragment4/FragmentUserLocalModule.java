package com.obbevio.di.graph.user.activity.fragment4;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obbevio.billing.util.IabManager;
import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.FragmentUserLocalScope;
import com.obbevio.service.interfaces.IBillingService;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The CasprAdapter that the services of a user fragment's local graph share, and the in-app
 * billing manager built on its billing service.
 */
@Module
public class FragmentUserLocalModule {

  @Provides
  @FragmentUserLocalScope
  public static CasprAdapter providesCasprAdapter(Fragment fragment, Executor executor) {
    return new CasprAdapter(fragment.requireContext(), executor);
  }

  @Provides
  public static IabManager provideIabManager(Context context, IBillingService billingService) {
    return new IabManager(context, billingService);
  }
}
