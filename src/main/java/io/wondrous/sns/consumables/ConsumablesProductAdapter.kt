/*
 * Binds consumable products into grid cells. Each cell shows an image, a quantity, either a
 * spotlight duration or a key marker, and a promotion badge whose look depends on the promotion
 * type. Each holder sends clicks to the listener with the item it currently holds. It builds one
 * rounded background in init, and bind recolors that background for custom promotions.
 */
package io.wondrous.sns.consumables

import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meetme.util.android.MeetMeDimensUtils
import com.meetme.util.androidx.recyclerview.RecyclerListViewHolder
import io.wondrous.sns.consumables.formatter.SpotlightTimeFormatter
import io.wondrous.sns.data.consumables.ConsumablesKey
import io.wondrous.sns.data.consumables.ConsumablesProduct
import io.wondrous.sns.data.consumables.ConsumablesSpotlight
import io.wondrous.sns.data.model.SnsProductPromotion
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ui.adapters.OnProductClickListener
import io.wondrous.sns.ui.adapters.ProductAdapter
import io.wondrous.sns.ui.adapters.PromotionResources
import io.wondrous.sns.util.extensions.setVisible
import sns.core.R

internal class ConsumablesProductAdapter(
    imageLoader: ImageLoader,
    private val onProductClickListener: OnProductClickListener<ConsumablesProduct>
) : ProductAdapter<ConsumablesProduct, ConsumablesProductAdapter.ConsumablesHolder>(imageLoader) {

    companion object {
        /**
         * Custom promotion text longer than this many characters hides the badge: an 8-character
         * text shows, a 9-character text is hidden.
         */
        private const val CUSTOM_PROMOTION_MAX_TEXT_LENGTH = 8
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsumablesHolder {
        return ConsumablesHolder(inflateView(R.layout.sns_consumables_item, parent), onProductClickListener)
    }

    inner class ConsumablesHolder(
        view: View,
        onProductClickListener: OnProductClickListener<ConsumablesProduct>
    ) : RecyclerListViewHolder<ConsumablesProduct>(view) {

        private val productImageView: ImageView = view.findViewById(R.id.sns_consumables_menu_product_iv)
        private val durationView: TextView = view.findViewById(R.id.sns_consumables_menu_product_duration)
        private val promotionView: TextView = view.findViewById(R.id.sns_consumables_menu_promotion_tv)
        private val promotionBgDrawable: ShapeDrawable
        private val quantityView: TextView = view.findViewById(R.id.sns_consumables_menu_product_quantity_tv)
        private val keyView: View = view.findViewById(R.id.sns_consumables_menu_key)

        init {
            itemView.setOnClickListener {
                // A null item is skipped by the let, so a click reaches the listener only when an
                // item is held.
                item?.let { onProductClickListener.onProductClicked(it) }
            }
            val radius = itemView.context.resources.getDimension(R.dimen.sns_gift_menu_promotion_corner_radius)
            // RoundRectShape takes eight radii, an x and y pair for each of the four corners. All
            // get the same value, so every corner is rounded equally, and the null inset gives a
            // filled shape.
            val radii = FloatArray(8)
            for (i in radii.indices) {
                radii[i] = radius
            }
            // Each holder owns its own drawable, so changing its paint color in bind affects only
            // this cell.
            promotionBgDrawable = ShapeDrawable(RoundRectShape(radii, null, null))
        }

        public override fun bind(item: ConsumablesProduct, position: Int, items: List<Any>) {
            super.bind(item, position, items)

            // The thumbnail URL is preferred; the full image URL is used only when the thumbnail
            // is null.
            imageLoader.loadImage(item.productThumbnailUrl ?: item.productImageUrl, productImageView)

            quantityView.text = itemView.context.getString(R.string.sns_x_quantity, item.quantity)

            if (item is ConsumablesSpotlight) {
                durationView.visibility = View.VISIBLE
                durationView.text = SpotlightTimeFormatter.format(itemView.context, item.spotlightDetails.duration)
            } else {
                durationView.visibility = View.GONE
            }

            // This check runs after the spotlight check, so an item that is both a spotlight and a
            // key shows only the key marker, with the duration hidden.
            if (item is ConsumablesKey) {
                durationView.visibility = View.GONE
                keyView.visibility = View.VISIBLE
            } else {
                keyView.visibility = View.GONE
            }

            // Each branch sets the badge's visibility because holders are recycled. Without that,
            // a previous item's badge could stay on screen.
            when (item.promotion.type) {
                SnsProductPromotion.TYPE.UNDEFINED -> {
                    promotionView.setVisible(false)
                }
                SnsProductPromotion.TYPE.CUSTOM -> {
                    val text = item.promotion.text
                    val shouldBeHidden = text.isNullOrEmpty() || text.length > CUSTOM_PROMOTION_MAX_TEXT_LENGTH
                    promotionView.visibility = if (shouldBeHidden) View.GONE else View.VISIBLE
                    // This repeats the length limit, so text, colors and background are applied
                    // only when the text will be shown. For example, "SALE" gets them, while null
                    // or an over-long text does not.
                    if (text != null && text.length <= CUSTOM_PROMOTION_MAX_TEXT_LENGTH) {
                        promotionView.text = text
                        promotionView.setTextColor(item.promotion.textColor)
                        promotionBgDrawable.paint.color = item.promotion.backgroundColor
                        promotionView.background = promotionBgDrawable
                    }
                }
                SnsProductPromotion.TYPE.MYSTERY -> {
                    // Mystery promotions show no promotion badge
                    promotionView.setVisible(false)
                }
                else -> {
                    // Built-in promotion types take their title, background, side icons, padding
                    // and visibility from PromotionResources.
                    val promotionRes = PromotionResources.fromType(item.promotion.type)
                    promotionView.text = promotionRes.title
                    promotionView.setBackgroundResource(promotionRes.bgResource)

                    promotionView.setCompoundDrawablesWithIntrinsicBounds(
                        promotionRes.compoundDrawablesLeft,
                        promotionRes.compoundDrawablesTop,
                        promotionRes.compoundDrawablesRight,
                        promotionRes.compoundDrawablesBottom
                    )

                    // The padding comes in dp and is converted to pixels for this device.
                    promotionView.compoundDrawablePadding =
                        MeetMeDimensUtils.dpToPx(promotionRes.compoundDrawablePadding.toFloat(), itemView.context).toInt()

                    promotionView.setVisible(promotionRes.isVisible)
                }
            }
        }
    }
}
