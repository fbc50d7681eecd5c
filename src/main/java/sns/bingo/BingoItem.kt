/*
 * Holds one bingo product: its id, integer price and optional thumbnail URL.
 */
package sns.bingo

data class BingoItem(
    val productId: String,
    val price: Int,
    val thumbnailUrl: String?
)
