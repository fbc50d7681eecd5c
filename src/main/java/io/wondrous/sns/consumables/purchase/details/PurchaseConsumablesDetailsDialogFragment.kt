/*
 * Base bottom sheet for a consumable's purchase details, where subclasses supply the layout, view
 * model, image loader and purchase use case. The purchase button asks the view model to start a
 * purchase, and the view model's purchaseInitiated event hands the product to the use case. The
 * use case's completion callback then dismisses the sheet. Screen data fills the title, thumbnail,
 * description, quantity and price, while a product error shows a generic toast and closes the
 * sheet. The dialog runs a height check on every show before any other show listener.
 */
package io.wondrous.sns.consumables.purchase.details

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meetme.util.androidx.lifecycle.observe
import com.squareup.phrase.Phrase
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.androidx.core.toast
import io.wondrous.sns.consumables.purchase.PurchaseConsumableUseCase
import io.wondrous.sns.theme.material.SnsMaterialBottomSheetDialogFragment
import io.wondrous.sns.util.StyledTextBuilder
import io.wondrous.sns.util.extensions.ignoreExpandedStateIfHeightIsLessThanPeekHeight
import sns.core.R
import sns.payments.tracking.SessionIdCallback

abstract class PurchaseConsumablesDetailsDialogFragment : SnsMaterialBottomSheetDialogFragment(), SessionIdCallback  {

    abstract val viewModel: PurchaseConsumablesDetailsViewModel
    abstract val imageLoader: ImageLoader
    abstract val purchaseUseCase: PurchaseConsumableUseCase

    @LayoutRes
    abstract fun layoutResource(): Int

    /**
     * Bolds only the price, then places it into the localized buy-now prefix string at its price
     * placeholder, so the rest of the button text keeps its normal style.
     */
    private fun toPriceText(priceText: String): CharSequence =
        StyledTextBuilder().apply {
            openSpan(StyleSpan(Typeface.BOLD))
            text.append(priceText)
        }
            .build()
            .let { priceText ->
                Phrase.from(getString(R.string.sns_purchase_consumables_mystery_box_details_buy_now_prefix))
                    .put("price", priceText)
                    .format()
            }

    /**
     * The session id for payment tracking comes from the view model, so both report the same
     * session.
     */
    override fun getSessionId(): String = viewModel.getSessionId()

    /**
     * The custom dialog runs the peek-height check on each show, even if a caller later sets its
     * own show listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ConsumablesDetailsDialog(requireContext()) { dialog ->
            dialog.ignoreExpandedStateIfHeightIsLessThanPeekHeight()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutResource(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title: TextView = view.findViewById(R.id.sns_consumables_mystery_box_details_title)
        val thumbnail: ImageView = view.findViewById(R.id.sns_consumables_mystery_box_details_thumbnail)
        val description: TextView = view.findViewById(R.id.sns_consumables_mystery_box_details_description)
        val quantity: TextView = view.findViewById(R.id.sns_consumables_mystery_box_details_quantity)
        val purchaseButton: Button = view.findViewById(R.id.sns_consumables_mystery_box_details_purchase_button)
        purchaseButton.setOnClickListener { viewModel.startPurchase() }

        // This is set again on each view creation. The use case closes this sheet when the
        // purchase flow completes, and allowing state loss lets that happen after the state is
        // saved.
        purchaseUseCase.onPurchaseFlowCompleteCallback = { dismissAllowingStateLoss() }

        // Observers use the view lifecycle, so they stop when the view is destroyed and are not
        // doubled when it is recreated.
        viewModel.purchaseInitiated.observe(viewLifecycleOwner) {
            purchaseUseCase.onProductSelected(it)
        }

        viewModel.screenData.observe(viewLifecycleOwner) { screenData ->
            imageLoader.loadImage(screenData.thumbnailUrl, thumbnail)
            title.text = screenData.title
            description.text = screenData.description
            quantity.text = getString(R.string.sns_x_quantity, screenData.quantity)
            purchaseButton.text = toPriceText(screenData.price)
        }

        viewModel.productError.observe(viewLifecycleOwner) {
            toast(R.string.sns_generic_error)
            dismiss()
        }
    }

    /**
     * Bottom sheet dialog that runs [baseListener] on show before any show listener set on it.
     */
    class ConsumablesDetailsDialog(
        context: Context,
        private val baseListener: ((BottomSheetDialog) -> Unit)?
    ) : BottomSheetDialog(context) {

        init {
            // An empty listener so the base listener still runs when no other listener is set
            setOnShowListener { }
        }

        /**
         * Every listener passed here is wrapped, including null, so the base listener always runs
         * first and the given listener runs after it.
         */
        override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {
            super.setOnShowListener { dialog ->
                baseListener?.invoke(dialog as BottomSheetDialog)
                listener?.onShow(dialog)
            }
        }
    }
}
