package io.wondrous.sns.livebonus

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

object LiveBonusModule {

    /**
     * Scoped to the fragment's ViewModelStore, so repeated injection reuses one instance; the
     * factory runs only when none exists.
     */
    @JvmStatic
    fun provideViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): LiveBonusAvailableViewModel =
        ViewModelProviders.of(fragment, factory).get(LiveBonusAvailableViewModel::class.java)
}
