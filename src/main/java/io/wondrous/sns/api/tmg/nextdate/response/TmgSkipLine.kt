/*
 * Gson-mapped pair of an Int queue position and an Int price.
 */
package io.wondrous.sns.api.tmg.nextdate.response

import com.google.gson.annotations.SerializedName

data class TmgSkipLine(
    @SerializedName("futurePositionInQueue") val futurePositionInQueue: Int,
    @SerializedName("price") val price: Int,
)
