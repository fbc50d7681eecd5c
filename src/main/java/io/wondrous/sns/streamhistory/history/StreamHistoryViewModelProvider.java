package io.wondrous.sns.streamhistory.history;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;

/**
 * Abstract, with one static member: provideViewModel hands the fragment and factory to
 * StreamHistoryModule.
 */
public abstract class StreamHistoryViewModelProvider implements c_2 {

  public static StreamHistoryViewModel provideViewModel(Fragment fragment,
      ViewModelAssistedFactory viewModelFactory) {
    StreamHistoryViewModel model = StreamHistoryModule.provideStreamHistoryViewModel(fragment, viewModelFactory);
    vv.g.c(model);
    return model;
  }
}
