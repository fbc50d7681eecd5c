package com.obbevio.di.graph.activity.fragment;

import androidx.fragment.app.Fragment;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.di.scope.FragmentScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * The graph of one fragment under its activity's component.
 */
@FragmentScope
@Subcomponent
public interface FragmentComponent {

  AuthenticationManager authManager();

  Fragment fragment();

  FragmentLocalComponent.Builder localComponentBuilder();

  @Subcomponent.Builder
  interface Builder {
    /**
     * Must be called with a non-null fragment before build().
     */
    @BindsInstance
    Builder fragment(Fragment fragment);

    FragmentComponent build();
  }
}
