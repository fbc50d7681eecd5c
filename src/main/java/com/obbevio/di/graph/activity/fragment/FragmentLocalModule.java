package com.obbevio.di.graph.activity.fragment;

import androidx.fragment.app.Fragment;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.FragmentLocalScope;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The one CasprAdapter that the services of a fragment's local graph share.
 */
@Module
public class FragmentLocalModule {

  @Provides
  @FragmentLocalScope
  public static CasprAdapter providesCasprAdapter(Fragment fragment, Executor executor) {
    return new CasprAdapter(fragment.requireContext(), executor);
  }
}
