/*
 * Dagger Factory that delegates to ViewerLevelUpService.Module.providesViewModel, passing the
 * current FragmentActivity and a typed view model factory taken from its providers, and rejects a
 * null result.
 */
package io.wondrous.sns.overlays.viewer;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.di.viewmodel.TypedViewModelFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerLevelUpService_Module_ProvidesViewModelFactory implements Factory {
  public final Provider<FragmentActivity> activityProvider;

  public final Provider<TypedViewModelFactory<ViewerLevelUpServiceViewModel>> factoryProvider;

  public ViewerLevelUpService_Module_ProvidesViewModelFactory(Provider<FragmentActivity> activityProvider,
      Provider<TypedViewModelFactory<ViewerLevelUpServiceViewModel>> factoryProvider) {
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Object get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not marked @Nullable. Otherwise the module's return value is
    // passed through unchanged.
    return Preconditions.checkNotNull(ViewerLevelUpService.Module.providesViewModel(activityProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
