/*
 * A dialog fragment that gathers a customizable gift's text. Its newInstance factory stores the
 * product id, broadcast id, tracking source and tracking view id in the arguments bundle. The
 * lateinit theme, image loader, gifts repository and view model must be assigned before they are
 * read, or Kotlin throws UninitializedPropertyAccessException.
 */
package io.wondrous.sns.chat.input

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.customizable.viewmodel.CustomizableGiftViewModel
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.theme.SnsTheme

/**
 * Collects the text of a customizable gift before it is sent; the text goes back through
 * [callback].
 */
class CustomizableGiftFragment : DialogFragment() {

    /** Told the text the user entered for the gift. */
    interface Callback {
        fun onTextAdded(product: VideoGiftProduct, trackingInfo: ProductTrackingInfo, text: String)
    }

    /**
     * Null until a host sets it, so code that reports the text must handle the case where nothing
     * listens.
     */
    var callback: Callback? = null

    lateinit var snsTheme: SnsTheme

    lateinit var imageLoader: ImageLoader

    lateinit var giftsRepository: GiftsRepository

    lateinit var viewModel: CustomizableGiftViewModel

    companion object {
        private const val ARG_PRODUCT_ID = "CustomizableGiftFragment:productId"
        private const val ARG_BROADCAST_ID = "CustomizableGiftFragment:broadcastId"
        private const val ARG_TRACKING_SOURCE = "CustomizableGiftFragment:trackingSource"
        private const val ARG_TRACKING_VIEW_ID = "CustomizableGiftFragment:trackingViewId"

        @JvmStatic
        fun newInstance(productId: String, broadcastId: String, trackingInfo: ProductTrackingInfo) =
            CustomizableGiftFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PRODUCT_ID, productId)
                    putString(ARG_BROADCAST_ID, broadcastId)
                    putString(ARG_TRACKING_SOURCE, trackingInfo.source)
                    // The view id is stored as a Serializable, so it has to be read back with
                    // getSerializable, not getString like the other three arguments.
                    putSerializable(ARG_TRACKING_VIEW_ID, trackingInfo.viewId)
                }
            }
    }
}
