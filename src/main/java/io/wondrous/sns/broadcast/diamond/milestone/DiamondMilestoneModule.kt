/*
 * Supplies milestone dependencies from a fragment: the args are read back from the fragment's
 * argument bundle, and the view model is fetched through a provider scoped to that fragment.
 */
package io.wondrous.sns.broadcast.diamond.milestone

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.meetme.util.android.os.getParcelableDataExtra
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import kotlin.jvm.JvmStatic

private object DiamondMilestoneModule {

    @JvmStatic
    fun providesDiamondMilestoneArgs(fragment: Fragment): DiamondMilestoneArgs {
        // requireArguments throws if the fragment was created without an arguments bundle.
        return fragment.requireArguments().getParcelableDataExtra()
    }

    @ViewModel
    fun providesDiamondMilestoneViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): DiamondMilestoneViewModel {
        return ViewModelProvider(fragment, factory).get(DiamondMilestoneViewModel::class.java)
    }
}
