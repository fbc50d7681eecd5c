package io.wondrous.sns.streamer.settings;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.g;

/**
 * Only the static method carries logic; it builds the view model through StreamerSettingsModule
 * from the given fragment and factory.
 */
public abstract class StreamerSettingsViewModelFactory implements vv.c_2 {
    public static StreamerSettingsViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        StreamerSettingsViewModel objectFromModule = StreamerSettingsModule.providesViewModel(fragment, viewModelFactory);
        g.c(objectFromModule);
        return objectFromModule;
    }
}
