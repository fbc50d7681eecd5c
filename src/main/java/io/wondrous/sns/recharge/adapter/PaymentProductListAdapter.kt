/*
 * RecyclerView adapter that diffs submitted product lists and creates one row holder per product.
 * Each holder shares the same image loader and selection callback.
 */
package io.wondrous.sns.recharge.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import io.wondrous.sns.ImageLoader
import io.wondrous.sns.recharge.PaymentProductSelectedCallback
import io.wondrous.sns.recharge.model.CurrencyPaymentProduct
import io.wondrous.sns.util.extensions.inflate
import sns.payments.recharge.R

internal class PaymentProductListAdapter(
    private val imageLoader: ImageLoader,
    private val callback: PaymentProductSelectedCallback
) : ListAdapter<CurrencyPaymentProduct, PaymentProductViewHolder>(PaymentProductDiffCallback) {

    override fun onBindViewHolder(holder: PaymentProductViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentProductViewHolder =
        PaymentProductViewHolder(parent.inflate(R.layout.sns_payment_products_list_item, false), imageLoader, callback)

    /**
     * Diff rules used by ListAdapter when a new list is submitted.
     */
    object PaymentProductDiffCallback : DiffUtil.ItemCallback<CurrencyPaymentProduct>() {
        // Rows are matched by product id. For example, if id 5 is in both lists with a new price,
        // it counts as the same row and is updated in place instead of being removed and added
        // again.
        override fun areItemsTheSame(oldItem: CurrencyPaymentProduct, newItem: CurrencyPaymentProduct): Boolean =
            oldItem.product.id == newItem.product.id

        // Uses equals on the whole wrapper, so any field change causes the row to be bound again.
        override fun areContentsTheSame(
            oldItem: CurrencyPaymentProduct,
            newItem: CurrencyPaymentProduct
        ): Boolean =
            oldItem == newItem
    }
}
