/*
 * Matches bingo items by product id and treats them as unchanged only when every field is equal.
 */
package sns.bingo

import androidx.recyclerview.widget.DiffUtil

internal class BingoDiffCallback : DiffUtil.ItemCallback<BingoItem>() {
    override fun areItemsTheSame(oldItem: BingoItem, newItem: BingoItem) =
        oldItem.productId == newItem.productId

    override fun areContentsTheSame(oldItem: BingoItem, newItem: BingoItem) = oldItem == newItem
}
