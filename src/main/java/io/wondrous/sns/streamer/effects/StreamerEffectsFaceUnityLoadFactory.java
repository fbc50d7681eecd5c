/*
 * Supplies the FaceUnity load view model for the streamer effects sheet by asking the module
 * singleton to build it from the fragment and the assisted view model factory, then throwing if
 * the module returned null.
 */
package io.wondrous.sns.streamer.effects;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.feed2.FaceUnityAILoadViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StreamerEffectsFaceUnityLoadFactory implements Factory {
    public static FaceUnityAILoadViewModel provideFaceUnityLoadViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        FaceUnityAILoadViewModel objectFromModule = StreamerEffectsBottomSheetComponentModule.INSTANCE.providesFaceUnityLoadViewModel(fragment, viewModelFactory);
        Preconditions.checkNotNullFromProvides(objectFromModule);
        return objectFromModule;
    }
}
