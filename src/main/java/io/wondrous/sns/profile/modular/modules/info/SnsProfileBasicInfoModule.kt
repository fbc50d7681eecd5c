/*
 * Provides the basic info module's view model and tag converter from the module fragment.
 */
package io.wondrous.sns.profile.modular.modules.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.profile.view.tag.SnsProfileToTagConverter
import sns.profile.view.formatter.SnsProfileFormattersComponent

internal object SnsProfileBasicInfoModule {

    /**
     * ViewModelProvider is scoped to the fragment: the factory creates the view model on the first
     * get, and later gets for the same fragment return that one instance.
     */
    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfileBasicInfoViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfileBasicInfoViewModel::class.java)

    @JvmStatic
    fun providesTagConverter(
        fragment: Fragment,
        formattersComponent: SnsProfileFormattersComponent
    ): SnsProfileToTagConverter =
        SnsProfileToTagConverter(fragment.requireContext(), formattersComponent)
}
