/*
 * Shows one purchasable product as a selectable row and reports taps on it. The holder caches its
 * views once, bind() fills them from a PaymentProduct and stores that product, and the click
 * listener set at construction hands the stored product to the callback.
 */
package io.wondrous.sns.payments.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.payments.ProductSelectedCallback

class PaymentViewHolder(
    itemView: View,
    productSelectedCallback: ProductSelectedCallback
) : RecyclerView.ViewHolder(itemView) {

    private val radioButton: AppCompatRadioButton = itemView.findViewById(R.id.sns_recharge_product_btn)
    private val valueView: TextView = itemView.findViewById(R.id.sns_value_textview)
    private val costView: TextView = itemView.findViewById(R.id.sns_cost_textview)
    private val upsellView: TextView = itemView.findViewById(R.id.sns_upsell_textview)
    private val discountView: TextView = itemView.findViewById(R.id.sns_discount_textview)
    /**
     * Set only by bind(), so bind() must run before the row can be tapped, or the click listener
     * reads an uninitialized property and throws.
     */
    private lateinit var item: PaymentProduct

    init {
        itemView.setOnClickListener {
            productSelectedCallback.onProductSelected(item)
        }
    }

    /**
     * Selection state is applied to both the row and its radio button so they stay in step when a
     * recycled holder is rebound for another product.
     */
    fun bind(product: PaymentProduct, isSelected: Boolean) {
        item = product
        valueView.text = itemView.resources.getString(R.string.sns_recharge_account_value, product.value.toString())
        costView.text = itemView.resources.getString(R.string.sns_recharge_account_cost, product.currency.symbol, product.price.toString())
        itemView.isSelected = isSelected
        radioButton.isChecked = isSelected
        setTextOrHide(discountView, product.discount)
        setTextOrHide(upsellView, product.upsell)
    }

    /**
     * Null or empty text hides the view with GONE so it takes no layout space. For example, a
     * discount of "" or null hides it, while "10%" shows it.
     */
    fun setTextOrHide(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = text?.isEmpty()?.not()?.let { if (it) View.VISIBLE else View.GONE } ?: View.GONE
    }

}
