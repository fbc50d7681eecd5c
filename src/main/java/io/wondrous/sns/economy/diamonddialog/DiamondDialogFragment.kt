/*
 * A dialog fragment whose code only builds it and wires its injection. create stores the two flags
 * in the arguments bundle under fixed string keys, and injectMembers fills viewModel from the
 * diamond dialog subcomponent of the fragment's component.
 */
package io.wondrous.sns.economy.diamonddialog

import android.os.Bundle

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.safety.SafetyFragmentInjector

import io.wondrous.sns.di.Injector
import io.wondrous.sns.di.SnsFragmentComponent
import io.wondrous.sns.fragment.SnsDialogDaggerFragment

import javax.inject.Inject

/**
 * The diamonds dialog; its arguments say whether the user is broadcasting and whether to offer
 * buying more.
 */
class DiamondDialogFragment : SnsDialogDaggerFragment<DiamondDialogFragment>() {

    @Inject
    @field:ViewModel
    lateinit var viewModel: DiamondDialogViewModel

    @Suppress("UNCHECKED_CAST")
    override fun createInjector(): Injector<DiamondDialogFragment> =
        SafetyFragmentInjector(this, 12) as Injector<DiamondDialogFragment>

    companion object {

        @JvmStatic
        fun create(isBroadcaster: Boolean, showBuyMore: Boolean): DiamondDialogFragment =
            DiamondDialogFragment().apply {
                arguments = Bundle().apply {
                    // The keys are plain strings, so any reader must use exactly these.
                    putBoolean("args:isBroadcaster", isBroadcaster)
                    putBoolean("args:showBuyMore", showBuyMore)
                }
            }

        // Casts the component to SnsFragmentComponent; a component of any other type throws
        // ClassCastException here.
        @JvmStatic
        fun injectMembers(fragment: DiamondDialogFragment, instance: DiamondDialogFragment) {
            (fragment.fragmentComponent() as SnsFragmentComponent).diamondDialogComponent().inject(instance)
        }
    }
}
