/*
 * Row holder that shows one payment product: its icon, exchange amount, price, discount and upsell
 * text. Tapping the row reports the product that was last bound.
 */
package io.wondrous.sns.recharge.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.ImageOptions
import io.wondrous.sns.economy.formatExchangeValue
import io.wondrous.sns.recharge.PaymentProductSelectedCallback
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import io.wondrous.sns.util.extensions.context
import io.wondrous.sns.util.extensions.setTextOrHideIfEmpty
import java.text.NumberFormat
import java.util.Locale
import sns.payments.recharge.R

internal class PaymentProductViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    callback: PaymentProductSelectedCallback
) : RecyclerView.ViewHolder(itemView) {

    private val productIcon: ImageView = itemView.findViewById(R.id.sns_product_icon)
    private val productExchange: TextView = itemView.findViewById(R.id.sns_product_exchange)
    private val productValue: TextView = itemView.findViewById(R.id.sns_product_value)
    private val productUpsell: TextView = itemView.findViewById(R.id.sns_product_upsell)
    private val productDiscount: TextView = itemView.findViewById(R.id.sns_product_discount)

    /**
     * This stays null until bind runs, so a tap on a row that has not been bound yet does nothing.
     */
    private var item: CurrencyPaymentProduct? = null
    /**
     * The number format is made once for each holder, using the default locale at the time the
     * holder is created.
     */
    private val format: NumberFormat = NumberFormat.getNumberInstance(Locale.getDefault())

    init {
        // The listener is set only once, but it reads item when the tap happens, so a recycled row
        // reports its current product.
        itemView.setOnClickListener { view: View ->
            item?.let { product: CurrencyPaymentProduct ->
                callback.onProductSelected(product.product)
            }
        }
    }

    fun bind(product: CurrencyPaymentProduct) {
        // The product is stored before the views are filled, so the click listener can see it.
        this.item = product

        imageLoader.loadImage(product.product.productImageUrl, productIcon, ImageOptions.DEFAULT)
        val exchangeValue = product.product.exchangeValue

        // The exchange value is formatted with the holder's number format and labelled with the
        // wrapper's currency name.
        productExchange.text = exchangeValue.formatExchangeValue(format, context, product.currencyName)
        productValue.text = product.product.humanReadableCost
        productDiscount.setTextOrHideIfEmpty(product.product.discountText)
        productUpsell.setTextOrHideIfEmpty(product.product.upsellText)
    }
}
