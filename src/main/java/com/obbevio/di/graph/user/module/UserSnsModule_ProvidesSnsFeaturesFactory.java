/*
 * Supplies SnsFeatures to the Dagger graph through the static UserSnsModule.providesSnsFeatures,
 * which takes no inputs and is called on each get().
 */
package com.obbevio.di.graph.user.module;

import com.selvetor.sns.features.SnsFeatures;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSnsModule_ProvidesSnsFeaturesFactory implements Factory<SnsFeatures> {
  @Override
  public SnsFeatures get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(UserSnsModule.providesSnsFeatures(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    /**
     * One shared instance suffices because the factory keeps no state.
     */
    public static final UserSnsModule_ProvidesSnsFeaturesFactory INSTANCE = new UserSnsModule_ProvidesSnsFeaturesFactory();
  }
}
