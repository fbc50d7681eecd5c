/*
 * One bingo item: a product SKU with a nullable award and sender id, mapped by Gson names.
 */
package sns.data.db.bingo

import com.google.gson.annotations.SerializedName

data class BingoItemEntity(
    @field:SerializedName("productSku")
    val productSku: String,
    @field:SerializedName("award")
    val award: Int?,
    @field:SerializedName("senderId")
    val senderId: String?
)
