/*
 * Supplies the stream-history view model for a fragment by delegating to StreamHistoryModule. A
 * null result is rejected through Dagger's checkNotNullFromProvides, which throws
 * NullPointerException.
 */
package io.wondrous.sns.streamhistory.history;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;

public abstract class StreamHistoryViewModelProvider implements Factory {

  public static StreamHistoryViewModel provideViewModel(Fragment fragment,
      ViewModelAssistedFactory viewModelFactory) {
    StreamHistoryViewModel model = StreamHistoryModule.provideStreamHistoryViewModel(fragment, viewModelFactory);
    dagger.internal.Preconditions.checkNotNullFromProvides(model);
    return model;
  }
}
