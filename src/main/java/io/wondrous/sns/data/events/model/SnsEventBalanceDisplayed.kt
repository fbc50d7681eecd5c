/*
 * Reports a displayed balance: the Long balance and the currency code are serialized under
 * "balance" and "currency", alongside a free-form source string.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventBalanceDisplayed(
    @SerializedName("balance") val balance: Long,
    @SerializedName("currency") val currencyCode: String,
    @SerializedName("source") val source: String
) : TmgEventBody(schema) {
    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_balance_displayed", 1)
    }
}
