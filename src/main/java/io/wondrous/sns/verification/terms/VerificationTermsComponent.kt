package io.wondrous.sns.verification.terms

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

interface VerificationTermsComponent {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    fun inject(fragment: VerificationTermsFragment)

    fun inject(activity: VerificationTermsActivity)

    object TermsModule {

        @JvmStatic
        @ViewModel
        fun providesVerificationTermsViewModel(
            activity: FragmentActivity,
            factory: ViewModelAssistedFactory
        ): VerificationTermsViewModel {
            // Scoped to the activity, so the fragments of one terms flow share the view model.
            return ViewModelProvider(activity, factory).get(VerificationTermsViewModel::class.java)
        }
    }
}
