/*
 * Handles gifts picked for a broadcast guest and forwards them to BroadcastViewModel.sendGuestGift
 * with the broadcast id, guest id and guest name this listener was built with. Customizable
 * products take a detour: a CustomizableGiftFragment is shown with this object as its callback,
 * and the gift is sent only when onTextAdded delivers the entered text.
 */
package io.wondrous.sns.economy

import androidx.fragment.app.FragmentManager
import io.wondrous.sns.GiftSelectedListener
import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.chat.input.CustomizableGiftFragment
import io.wondrous.sns.data.model.ProductTrackingInfo
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.userids.TmgUserId
import io.wondrous.sns.gifts.SendGuestGiftParams

class GuestGiftSelectedListener(
    private val fragmentManager: FragmentManager,
    private val viewModel: BroadcastViewModel,
    private val broadcastId: String,
    @TmgUserId private val tmgUserId: String,
    private val guestFirstName: String?
) : GiftSelectedListener, CustomizableGiftFragment.Callback {
    override fun onGiftSelected(product: VideoGiftProduct, trackingInfo: ProductTrackingInfo) {
        // Non-customizable products are sent at once with customText set to null, while
        // customizable ones wait for the dialog.
        if (product.isCustomizable) {
            CustomizableGiftFragment.newInstance(product.id, broadcastId, trackingInfo).apply {
                show(this@GuestGiftSelectedListener.fragmentManager, "CustomizableGiftFragment")
                // Registers this listener so the dialog can report the entered text through
                // onTextAdded.
                callback = this@GuestGiftSelectedListener
            }
        } else {
            viewModel.sendGuestGift(
                SendGuestGiftParams(
                    broadcastId = broadcastId,
                    tmgUserId = tmgUserId,
                    product = product,
                    trackingInfo = trackingInfo,
                    guestFirstName = guestFirstName,
                    customText = null
                )
            )
        }
    }

    /**
     * Sends the same parameters as the direct path, but with the text entered in the dialog as
     * customText.
     */
    override fun onTextAdded(product: VideoGiftProduct, trackingInfo: ProductTrackingInfo, text: String) {
        viewModel.sendGuestGift(
            SendGuestGiftParams(
                broadcastId = broadcastId,
                tmgUserId = tmgUserId,
                product = product,
                trackingInfo = trackingInfo,
                guestFirstName = guestFirstName,
                customText = text
            )
        )
    }
}
