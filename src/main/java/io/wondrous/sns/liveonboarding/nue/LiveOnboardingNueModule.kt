/*
 * Supplies the dialog's view model from a factory.
 */
package io.wondrous.sns.liveonboarding.nue

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides

@Module
internal object LiveOnboardingNueModule {

    @ViewModel
    @Provides
    @JvmStatic
    fun providesLiveOnboardingNueViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): LiveOnboardingNueViewModel {
        // The ViewModelProvider is scoped to the fragment, so the same instance is returned for as
        // long as that fragment's ViewModelStore lives.
        return ViewModelProvider(fragment, factory).get(LiveOnboardingNueViewModel::class.java)
    }
}
