package io.wondrous.sns.liveonboarding.nue

import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl

/**
 * Fills the live onboarding dialog from the app graph: its view model, kept in the dialog's own
 * ViewModelStore, reads the live config and the host app's name.
 */
internal class LiveOnboardingNueComponentImpl(
    private val appComponent: SnsDiComponent,
    @Suppress("unused") private val fragmentComponent: SnsFragmentComponentImpl?,
    @Suppress("unused") private val parent: Any?
) : LiveOnboardingNueComponent {

    override fun inject(fragment: LiveOnboardingNueDialog) {
        fragment.viewModel = LiveOnboardingNueModule.providesLiveOnboardingNueViewModel(
            fragment,
            ViewModelAssistedFactory {
                LiveOnboardingNueViewModel(
                    appComponent.dataComponent.config(),
                    (appComponent.appModule as SnsAppModule).appSpecifics
                )
            }
        )
    }
}
