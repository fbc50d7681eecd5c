package io.wondrous.sns.profile.modular.modules.photo.single;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class SinglePhotoViewModelProvider implements c_2 {

    /**
     * SnsProfilePhotoSingleModule creates the view model, g.c receives it, and the same reference
     * is returned.
     */
    public static SnsProfilePhotoSingleViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfilePhotoSingleViewModel vm = SnsProfilePhotoSingleModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }
}
