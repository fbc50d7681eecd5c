/*
 * Bottom-sheet dialog for mystery-box purchase details, built on the shared consumables details
 * dialog. In onAttach it injects its own image loader, purchase use case, theme and view model,
 * and hands them to the base class through overridden members. It adds an info icon whose click
 * goes to the view model, and it shows the drop-rate dialog whenever the view model emits
 * openDropRate.
 */
package io.wondrous.sns.consumables.mysterybox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.consumables.purchase.PurchaseConsumableUseCase
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesDetailsDialogFragment
import io.wondrous.sns.consumables.purchase.details.PurchaseConsumablesMysteryBoxDetailsArgs
import io.wondrous.sns.di.PurchaseConsumablesMysteryBoxDetailsComponentImpl
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.droprate.mysterybox.MysteryBoxDropRateDialogFragment
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import sns.core.R

class PurchaseConsumablesMysteryBoxDetailsDialogFragment : PurchaseConsumablesDetailsDialogFragment() {

    @Inject
    internal lateinit var injectedImageLoader: ImageLoader

    @Inject
    internal lateinit var injectedPurchaseUseCase: PurchaseConsumableUseCase

    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    @ViewModel
    @Inject
    internal lateinit var mysteryBoxViewModel: PurchaseConsumablesMysteryBoxDetailsViewModel

    override fun onAttach(context: Context) {
        // Builds the details subcomponent on top of the fragment's component
        val fragmentComponent = snsFragmentComponent() as SnsFragmentComponentImpl
        // Injection runs before super.onAttach, so these lateinit fields are set before any
        // base-class code that reads them during attach.
        PurchaseConsumablesMysteryBoxDetailsComponentImpl(
            fragmentComponent.appComponent as SnsDiComponent,
            fragmentComponent.fragmentComponent as SnsFragmentComponentImpl
        ).inject(this)
        super.onAttach(context)
    }

    override val imageLoader: ImageLoader get() = injectedImageLoader

    override val purchaseUseCase: PurchaseConsumableUseCase get() = injectedPurchaseUseCase

    override fun getSnsTheme(): SnsTheme? = injectedTheme

    override fun layoutResource(): Int = R.layout.sns_consumables_mysterybox_details_bottomsheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel returns the injected mysteryBoxViewModel, so the click and the observer reach
        // the same instance.
        view.findViewById<View>(R.id.sns_consumables_mystery_box_details_info_icon).setOnClickListener { viewModel.infoClicked() }
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.openDropRate.observe(viewLifecycleOwner) { args ->
            MysteryBoxDropRateDialogFragment.showIfMissing(childFragmentManager, args)
        }
    }

    override val viewModel: PurchaseConsumablesMysteryBoxDetailsViewModel
        get() = mysteryBoxViewModel

    companion object {

        const val TAG = "tag:mystery_box_details_bottom_sheet"

        private fun newInstance(args: PurchaseConsumablesMysteryBoxDetailsArgs): PurchaseConsumablesMysteryBoxDetailsDialogFragment {
            return PurchaseConsumablesMysteryBoxDetailsDialogFragment().apply {
                // The args are stored in the arguments Bundle, where providesUseArgs in the module
                // reads them back.
                arguments = args.toParcelableDataArgs()
            }
        }

        fun showIfMissing(
            fragmentManager: FragmentManager,
            args: PurchaseConsumablesMysteryBoxDetailsArgs,
            tag: String = TAG
        ) {
            // Nothing is shown if the manager already holds a fragment under this tag, so repeated
            // calls open only one dialog per tag.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(args).show(fragmentManager, tag)
            }
        }
    }
}
