package com.obbevio.di.graph.user.activity.fragment4;

import androidx.fragment.app.Fragment;

import com.obbevio.di.scope.FragmentUserScope;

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

  @Subcomponent.Builder
  interface Builder {
    @BindsInstance
    Builder fragment(Fragment fragment);

    FragmentUserComponent build();
  }
}
