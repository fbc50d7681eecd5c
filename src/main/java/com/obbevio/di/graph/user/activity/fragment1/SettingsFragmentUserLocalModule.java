package com.obbevio.di.graph.user.activity.fragment1;

import android.app.Fragment;

import com.obbevio.caspr.adapter.CasprAdapter;
import com.obbevio.di.scope.FragmentUserLocalScope;

import java.util.concurrent.Executor;

import dagger.Module;
import dagger.Provides;

/**
 * The one CasprAdapter that the services of a settings fragment's local graph share.
 */
@Module
public class SettingsFragmentUserLocalModule {

  @Provides
  @FragmentUserLocalScope
  public static CasprAdapter providesCasprAdapter(Fragment fragment, Executor executor) {
    return new CasprAdapter(fragment.getActivity(), executor);
  }
}
