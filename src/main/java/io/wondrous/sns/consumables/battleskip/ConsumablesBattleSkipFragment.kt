/*
 * Shows a dialog for using a battle skip consumable and binds the product image, title,
 * description and available quantity from the view model to its layout. In onAttach the fragment
 * builds its graph with ConsumablesBattleSkipModule and injects the view model, image loader and
 * theme before calling super. When the view is created, it looks up four views and observes view
 * model streams tied to the view lifecycle. showDialog is the entry point: it packs the args into
 * the fragment's arguments, and the module reads them back to build the view model.
 */
package io.wondrous.sns.consumables.battleskip

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.ImageOptionsBuilder
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.consumables.ConsumablesUseDialogFragment
import io.wondrous.sns.consumables.battleskip.data.ConsumablesBattleSkipArgs
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.theme.SnsTheme
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import javax.inject.Inject
import sns.core.R

/**
 * Dialog for using a battle skip consumable, showing the product and the available quantity.
 */
internal class ConsumablesBattleSkipFragment : ConsumablesUseDialogFragment() {

    /**
     * Comes from a ViewModelProvider scoped to the injected Fragment, so the same instance is
     * returned while that fragment's store lives. It reaches the base class through the viewModel
     * override.
     */
    @ViewModel
    @Inject
    lateinit var battleSkipViewModel: ConsumablesBattleSkipViewModel

    @Inject
    lateinit var imageLoader: ImageLoader

    @JvmField
    @Inject
    var injectedTheme: SnsTheme? = null

    override fun layoutResource(): Int = R.layout.sns_consumables_battle_skip_fragment

    override fun onAttach(context: Context) {
        // Injection must finish before super.onAttach and before onViewCreated reads viewModel and
        // imageLoader, because reading a lateinit field before it is set throws.
        snsFragmentComponent()
            .plus(ConsumablesBattleSkipModule)
            .inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView: ImageView = view.findViewById(R.id.sns_consumables_battle_skip_product_image)
        val titleView: TextView = view.findViewById(R.id.sns_consumables_battle_skip_title)
        val descriptionView: TextView = view.findViewById(R.id.sns_consumables_battle_skip_description)
        val quantityView: TextView = view.findViewById(R.id.sns_consumables_battle_skip_quantity)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.title.observe(viewLifecycleOwner, titleView::setText)
        // An empty Option passes null, which leads setTextOrHideIfEmpty to hide the description
        // view.
        viewModel.description.observe(viewLifecycleOwner) { description ->
            descriptionView.setTextOrHideIfEmpty(description.orNull())
        }
        // A fresh options object with primaryFlag set is built for each emitted URL, and each
        // emission starts a new load into the same ImageView.
        viewModel.imageUrl.observe(viewLifecycleOwner) { url ->
            val imageLoadOptions = ImageOptions(
                ImageOptionsBuilder()
                    .apply {
                        primaryFlag = true
                    }
            )
            imageLoader.loadImage(url, imageView, imageLoadOptions)
        }
        // Each inventory-driven emission reformats the text. For example, a count of 3 is
        // substituted into the sns_x_available string.
        viewModel.availableCount.observe(viewLifecycleOwner) { availableCount ->
            quantityView.text = getString(sns.common.ui.R.string.sns_x_available, availableCount)
        }
    }

    override val viewModel: ConsumablesBattleSkipViewModel
        get() = battleSkipViewModel

    override val snsTheme: SnsTheme?
        get() = injectedTheme

    companion object {
        /**
         * Used as the tag in show, so the dialog can be found again in the FragmentManager by this
         * string.
         */
        const val TAG = "tag:ConsumablesUseBattleSkipFragment"

        private fun newInstance(args: ConsumablesBattleSkipArgs): ConsumablesBattleSkipFragment {
            return ConsumablesBattleSkipFragment().apply {
                // The module's providesArgs reads these arguments back with requireArguments, so a
                // fragment created without newInstance fails injection in onAttach.
                arguments = args.toParcelableDataArgs()
            }
        }

        /**
         * DialogFragment.show adds the dialog through a fragment transaction on the given manager
         * under TAG.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            args: ConsumablesBattleSkipArgs
        ) = newInstance(args).show(fragmentManager, TAG)
    }
}
