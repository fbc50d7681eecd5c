package io.wondrous.sns.profile.modular.modules.photoall;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class PhotoViewMoreViewModelProvider implements c_2 {

    /**
     * This delegates to SnsProfilePhotoViewMoreModule, then returns the same object after g.c.
     */
    public static SnsProfilePhotoViewMoreViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfilePhotoViewMoreViewModel vm = SnsProfilePhotoViewMoreModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }
}
