package io.wondrous.sns.livepreview.generic;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.g;

public abstract class GenericLivePreviewViewModelFactory implements vv.c_2 {
    /**
     * Static entry point. The module builds the view model from the fragment and the assisted
     * factory, and the result goes through g.c before it is returned.
     */
    public static GenericLivePreviewViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        GenericLivePreviewViewModel providesViewModel = GenericLivePreviewModule.INSTANCE.providesViewModel(fragment, viewModelAssistedFactory);
        g.c(providesViewModel);
        return providesViewModel;
    }
}
