/*
 * Supplies the tools-menu view model for a fragment through
 * ToolsMenuModule.providesToolsMenuViewModel and rejects a null result with Dagger's
 * checkNotNullFromProvides before returning it.
 */
package io.wondrous.sns.toolsmenu;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;

public abstract class ToolsMenuViewModelProvider implements Factory {

  public static ToolsMenuViewModel provideViewModel(Fragment fragment,
      ViewModelAssistedFactory viewModelFactory) {
    ToolsMenuViewModel model = ToolsMenuModule.providesToolsMenuViewModel(fragment, viewModelFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
