/*
 * Holds the graph for one androidx fragment under an activity's user graph. Its builder binds that
 * fragment, which both this graph and its local child see, and it injects the home screen's ad
 * observer and two lifecycle hooks.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import androidx.fragment.app.Fragment;

import com.obbevio.di.scope.FragmentUserScope;
import com.obbevio.home.HomeContentAdObserver;
import com.obbevio.home.hooks.AnalyticsAdsLifeCycle;
import com.obbevio.home.hooks.GpsReportLifeCycle;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * The graph of one fragment for the logged-in user, under its activity's user graph.
 */
@FragmentUserScope
@Subcomponent
public interface FragmentUserComponent {

  Fragment fragment();

  FragmentUserLocalComponent.Builder localComponentBuilder();

  void inject(HomeContentAdObserver observer);

  void inject(AnalyticsAdsLifeCycle lifeCycle);

  void inject(GpsReportLifeCycle lifeCycle);

  @Subcomponent.Builder
  interface Builder {
    @BindsInstance
    Builder fragment(Fragment fragment);

    FragmentUserComponent build();
  }
}
