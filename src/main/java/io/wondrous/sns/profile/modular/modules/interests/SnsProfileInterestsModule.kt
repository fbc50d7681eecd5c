/*
 * Provides the interests module's view model, scoped to the module fragment through
 * ViewModelProvider, so gets for the same fragment return the one instance the factory created
 * first.
 */
package io.wondrous.sns.profile.modular.modules.interests

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

internal object SnsProfileInterestsModule {

    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfileInterestsViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfileInterestsViewModel::class.java)
}
