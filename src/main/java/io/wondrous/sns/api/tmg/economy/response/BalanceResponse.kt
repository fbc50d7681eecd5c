/*
 * Holds the account balance and currency string that Gson reads from a balance response.
 */
package io.wondrous.sns.api.tmg.economy.response

import com.google.gson.annotations.SerializedName

data class BalanceResponse(
        @SerializedName("balance")
        var balance: Long = 0L,
        @SerializedName("currency")
        var currency: String? = null
)
