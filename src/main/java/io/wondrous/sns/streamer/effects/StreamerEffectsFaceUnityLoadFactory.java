package io.wondrous.sns.streamer.effects;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.feed2.FaceUnityAILoadViewModel;

import vv.c_2;
import vv.g;

/**
 * Only its static method carries logic, and it reaches the module through the INSTANCE object
 * rather than a static module method.
 */
public abstract class StreamerEffectsFaceUnityLoadFactory implements c_2 {
    public static FaceUnityAILoadViewModel provideFaceUnityLoadViewModel(Fragment fragment, ViewModelAssistedFactory viewModelFactory) {
        FaceUnityAILoadViewModel objectFromModule = StreamerEffectsBottomSheetComponentModule.INSTANCE.providesFaceUnityLoadViewModel(fragment, viewModelFactory);
        g.c(objectFromModule);
        return objectFromModule;
    }
}
