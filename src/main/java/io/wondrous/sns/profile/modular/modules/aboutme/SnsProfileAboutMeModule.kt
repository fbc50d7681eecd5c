/*
 * Supplies the about-me view model from a ViewModelProvider scoped to the given fragment and built
 * by the assisted factory, so one fragment gets one instance.
 */
package io.wondrous.sns.profile.modular.modules.aboutme

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

internal object SnsProfileAboutMeModule {

    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SnsProfileAboutMeViewModel {
        return ViewModelProvider(fragment, factory).get(SnsProfileAboutMeViewModel::class.java)
    }
}
