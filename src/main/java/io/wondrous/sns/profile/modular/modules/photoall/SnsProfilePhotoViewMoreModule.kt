/*
 * Binds the view-more module's view model, whose args come from the shared SnsProfileModuleArgs
 * rather than from this module.
 */
package io.wondrous.sns.profile.modular.modules.photoall

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

internal object SnsProfilePhotoViewMoreModule {

    /**
     * Same fragment, same instance.
     */
    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfilePhotoViewMoreViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfilePhotoViewMoreViewModel::class.java)
}
