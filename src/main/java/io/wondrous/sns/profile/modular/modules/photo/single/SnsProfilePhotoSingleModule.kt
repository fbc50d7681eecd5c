/*
 * Bindings for the single-photo module's args and view model.
 */
package io.wondrous.sns.profile.modular.modules.photo.single

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.getDataArg
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

internal object SnsProfilePhotoSingleModule {

    /**
     * requireArguments throws IllegalStateException when the fragment was created without an
     * arguments bundle.
     */
    fun providesArgs(fragment: Fragment): SnsProfilePhotoSingleArgs =
        fragment.requireArguments().getDataArg()

    /**
     * Repeated calls for the same fragment return the one instance its ViewModelStore keeps.
     */
    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfilePhotoSingleViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfilePhotoSingleViewModel::class.java)
}
