package com.obbevio.di.graph.user;

import com.obbevio.di.scope.UserScope;

import dagger.Subcomponent;

/**
 * The release build's graph of one logged-in user.
 */
@UserScope
@Subcomponent
public interface UserComponentRelease extends UserComponent {

  /**
   * Raw, as the generated builder implements it: userId(...) answers the base builder and build()
   * the user component.
   */
  @Subcomponent.Builder
  @SuppressWarnings("rawtypes")
  interface Builder extends UserComponent.BaseBuilder {}
}
