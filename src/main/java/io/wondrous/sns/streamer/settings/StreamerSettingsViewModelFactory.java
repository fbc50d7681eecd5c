/*
 * Static provider for the streamer settings view model: asks the settings module to create it for
 * the given fragment with the assisted factory, and throws if the module returns null.
 */
package io.wondrous.sns.streamer.settings;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Preconditions;

public abstract class StreamerSettingsViewModelFactory implements dagger.internal.Factory {
    public static StreamerSettingsViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        StreamerSettingsViewModel objectFromModule = StreamerSettingsModule.providesViewModel(fragment, viewModelFactory);
        Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }
}
