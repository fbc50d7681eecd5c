/*
 * Shows bingo items in a list, inflating the grid item layout for each view holder. Every holder
 * shares the adapter's image loader and a single image options object that uses a gift placeholder
 * drawable. List updates go through an async differ delegate built from BingoDiffCallback.
 */
package sns.bingo

import com.meetme.util.androidx.recyclerview.AdapterDelegateAdapter
import com.meetme.util.androidx.recyclerview.AsyncDifferAdapterDelegate
import com.meetme.util.androidx.recyclerview.RecyclerListAdapter
import helper.ViewModelHelper
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.util.extensions.inflate
import android.view.ViewGroup

class SnsBingoAdapter(
    val imageLoader: ImageLoader
) : RecyclerListAdapter<BingoItem, ViewHolder>(createFactory()) {
    private val imageOptions = ImageOptions(
        ViewModelHelper.newBuilder(
            ImageOptions.defaultOptions, ImageOptions.defaultOptions
        ).apply {
            placeholderResId = sns.common.ui.R.drawable.sns_ic_bc_gift_34
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(R.layout.sns_bingo_grid_item, false)
        return ViewHolder(view, imageOptions, imageLoader)
    }

    companion object {
        /**
         * This factory sits in the companion object because the superclass constructor argument
         * needs it before any adapter instance exists.
         */
        fun createFactory(): AdapterDelegateAdapter.Factory<BingoItem, ViewHolder> =
            AsyncDifferAdapterDelegate.createFactory(BingoDiffCallback())
    }
}
