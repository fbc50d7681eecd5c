/*
 * Gives the flagged-private profile module its view model, scoped to the fragment through a
 * ViewModelProvider built on the assisted factory.
 */
package io.wondrous.sns.profile.modular.modules.privacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

object SnsProfileFlaggedPrivateModule {

    /**
     * The factory builds the view model only on the first call; later calls for the same fragment
     * return that stored instance.
     */
    @JvmStatic
    fun providesViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): SnsProfileFlaggedPrivateViewModel =
        ViewModelProvider(fragment, factory).get(SnsProfileFlaggedPrivateViewModel::class.java)
}
