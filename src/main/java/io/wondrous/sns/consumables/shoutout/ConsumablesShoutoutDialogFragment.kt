/*
 * Shows a dialog for using a shoutout consumable, built on the shared consumable-use dialog base.
 * In onCreate the fragment injects its image loader, theme and view model, then gives the theme
 * and view model to the base through its overrides. Once the view exists, it binds the product
 * image and the available-count text to the view model's streams. Callers open it through
 * showIfMissing, which stores the arguments as parcelable fragment arguments.
 */
package io.wondrous.sns.consumables.shoutout

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.meetme.util.android.os.toParcelableDataArgs
import com.meetme.util.androidx.lifecycle.observe
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.consumables.ConsumablesUseDialogFragment
import io.wondrous.sns.consumables.shoutout.data.ConsumablesShoutoutArgs
import io.wondrous.sns.di.snsFragmentComponent
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Inject
import sns.core.R
import sns.common.ui.R as CommonUiR

class ConsumablesShoutoutDialogFragment : ConsumablesUseDialogFragment() {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    @JvmField
    var injectedTheme: SnsTheme? = null

    @ViewModel
    @Inject
    internal lateinit var shoutoutViewModel: ConsumablesShoutoutViewModel

    override val snsTheme: SnsTheme?
        get() = injectedTheme

    override fun layoutResource(): Int =
        R.layout.sns_consumables_shoutout_fragment

    /**
     * Injection runs before super.onCreate so the lateinit fields and the theme are already set
     * when the base class's onCreate runs; reading a lateinit field earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        snsFragmentComponent()
            .createConsumablesComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override val viewModel: ConsumablesShoutoutViewModel
        get() = shoutoutViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image: ImageView = view.findViewById(R.id.sns_consumables_shoutout_image)
        // Observing with viewLifecycleOwner ties both bindings to the view, so they stop when the
        // view is destroyed even if the fragment stays alive.
        viewModel.imageUrl.observe(viewLifecycleOwner) { url: String ->
            imageLoader.loadImage(url, image)
        }
        val availableCount: TextView = view.findViewById(R.id.sns_consumables_shoutout_quantity)
        viewModel.availableCount.observe(viewLifecycleOwner) { count: Int ->
            availableCount.text = getString(CommonUiR.string.sns_x_available, count)
        }
    }

    companion object {
        const val TAG = "consumables_shoutout_fragment_tag"

        private fun newInstance(args: ConsumablesShoutoutArgs): ConsumablesShoutoutDialogFragment {
            val fragment = ConsumablesShoutoutDialogFragment()
            fragment.arguments = args.toParcelableDataArgs()
            return fragment
        }

        fun showIfMissing(
            fragmentManager: FragmentManager,
            args: ConsumablesShoutoutArgs,
            tag: String? = TAG) {
            // A fragment already added under this tag blocks a second one, so repeated calls show
            // at most one dialog.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(args).show(fragmentManager, tag)
            }
        }
    }
}
