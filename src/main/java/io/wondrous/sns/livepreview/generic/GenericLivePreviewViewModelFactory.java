package io.wondrous.sns.livepreview.generic;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Preconditions;

public abstract class GenericLivePreviewViewModelFactory implements dagger.internal.Factory {
    /**
     * Static entry point. The module builds the view model from the fragment and the assisted
     * factory, and the result goes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static GenericLivePreviewViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory viewModelAssistedFactory) {
        GenericLivePreviewViewModel providesViewModel = GenericLivePreviewModule.INSTANCE.providesViewModel(fragment, viewModelAssistedFactory);
        Preconditions.checkNotNullFromProvides(providesViewModel);
        return providesViewModel;
    }
}
