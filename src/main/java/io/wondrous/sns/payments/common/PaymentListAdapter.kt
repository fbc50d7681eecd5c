/*
 * RecyclerView adapter for payment products that diffs each submitted list against the previous
 * one with AsyncListDiffer and marks at most one product as selected. Rows are bound from the
 * differ's current list, and setSelectedProduct asks for the old and new selected rows to be
 * redrawn.
 */
package io.wondrous.sns.payments.common

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import com.meetme.util.android.recyclerview.RecyclerAdapter
import io.wondrous.sns.core.R
import io.wondrous.sns.data.model.PaymentProduct
import io.wondrous.sns.payments.ProductSelectedCallback
import io.wondrous.sns.util.extensions.inflate

class PaymentListAdapter(val callback: ProductSelectedCallback) : RecyclerAdapter<PaymentProduct, PaymentViewHolder>() {

    /**
     * Items match by id and their contents compare with equals, so a product that keeps its id but
     * changes its data is rebound in place rather than removed and inserted.
     */
    class PaymentProductDiffCallback : DiffUtil.ItemCallback<PaymentProduct>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: PaymentProduct,
            newItem: PaymentProduct
        ) = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: PaymentProduct,
            newItem: PaymentProduct
        ) = oldItem.id == newItem.id
    }

    private val differ = AsyncListDiffer(this, PaymentProductDiffCallback())

    private var selectedProduct: PaymentProduct? = null

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        differ.currentList[position].let {
            // A row shows as selected only when its product equals the stored selection by equals,
            // not merely by id.
            holder.bind(it, it == selectedProduct)
        }
    }

    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PaymentViewHolder(
        parent.inflate(R.layout.sns_account_recharge_product_list_item, false),
        callback
    )

    fun setSelectedProduct(product: PaymentProduct) {
        // The old row is only marked for rebinding here; by the time it rebinds, selectedProduct
        // already holds the new product, so the old row shows as unselected.
        selectedProduct?.let {
            differ.currentList.indexOf(it).let { index ->
                if (index != -1) {
                    notifyItemChanged(index)
                }
            }
        }
        // If the new product isn't in the current list, the stored selection stays as it was and
        // no row is redrawn for it.
        differ.currentList.indexOf(product).let { index ->
            if (index != -1) {
                selectedProduct = product
                notifyItemChanged(index)
            }
        }
    }

    fun submitList(list: List<PaymentProduct>) {
        differ.submitList(list)
    }
}
