/*
 * Holds the graph for one settings screen under an activity's user graph. It binds a framework
 * android.app.Fragment and hands back that fragment, the FragmentActivity it inherits and a
 * builder for the settings local graph.
 */
package com.obbevio.di.graph.user.activity.fragment1;

import android.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.di.scope.FragmentUserScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * The graph of one settings fragment for the logged-in user.
 */
@FragmentUserScope
@Subcomponent
public interface SettingsFragmentUserComponent {

  FragmentActivity activity();

  Fragment fragment();

  SettingsFragmentUserLocalComponent.Builder localComponentBuilder();

  @Subcomponent.Builder
  interface Builder {
    @BindsInstance
    Builder fragment(Fragment fragment);

    SettingsFragmentUserComponent build();
  }
}
