package io.wondrous.sns.toolsmenu;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;

/**
 * Abstract, with one static member: provideViewModel hands the fragment and factory to
 * ToolsMenuModule.
 */
public abstract class ToolsMenuViewModelProvider implements c_2 {

  public static ToolsMenuViewModel provideViewModel(Fragment fragment,
      ViewModelAssistedFactory viewModelFactory) {
    ToolsMenuViewModel model = ToolsMenuModule.providesToolsMenuViewModel(fragment, viewModelFactory);
    vv.g.c(model);
    return model;
  }
}
