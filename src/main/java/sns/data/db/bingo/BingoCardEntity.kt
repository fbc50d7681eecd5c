/*
 * Gson-mapped bingo card details; the JSON keys dateStart and dateEnd fill the dateStartMs and
 * dateEndMs longs.
 */
package sns.data.db.bingo

import com.google.gson.annotations.SerializedName

data class BingoCardEntity(
    @field:SerializedName("cardId") val cardId: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("icon") val icon: String,
    @field:SerializedName("dateStart") val dateStartMs: Long,
    @field:SerializedName("dateEnd") val dateEndMs: Long
)
