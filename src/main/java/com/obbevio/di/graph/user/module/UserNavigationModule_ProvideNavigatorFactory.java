/*
 * Supplies a Navigator to the injection graph: each get() takes a FragmentActivity from the stored
 * provider and passes it to UserNavigationModule.provideNavigator, keeping nothing between calls.
 */
package com.obbevio.di.graph.user.module;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserNavigationModule_ProvideNavigatorFactory implements Factory<Navigator> {
  public final Provider<FragmentActivity> activityProvider;

  public UserNavigationModule_ProvideNavigatorFactory(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Navigator get() {
    Navigator instance =
        UserNavigationModule.provideNavigator(
            activityProvider.get());
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
  }

}
