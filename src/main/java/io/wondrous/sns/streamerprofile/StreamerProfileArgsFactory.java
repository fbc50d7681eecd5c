/*
 * Two static providers for the streamer profile screen: one gets the profile args from the bottom
 * sheet module for a fragment, the other gets the profile view model from the profile module, and
 * both throw on a null result.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

public abstract class StreamerProfileArgsFactory implements dagger.internal.Factory {
    public static StreamerProfileArgs provideArgs(Fragment fragment) {
        StreamerProfileArgs objectFromModule = StreamerProfileBottomSheetModule.providesArgs(fragment);
        dagger.internal.Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }

    public static StreamerProfileViewModel provideViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        StreamerProfileViewModel objectFromModule = StreamerProfileModule.providesViewModel(fragment, viewModelFactory);
        dagger.internal.Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }
}
