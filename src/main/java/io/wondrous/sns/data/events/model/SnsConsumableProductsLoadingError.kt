/*
 * Event body reporting a failure to load consumable products, with the failure text under the JSON
 * key details.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsConsumableProductsLoadingError(
    @SerializedName("details")
    val details: String
) : TmgEventBody(schema) {

    companion object {
        private const val EVENT_NAME = "s_tmg_mobile_consumable_products_loading_error"
        /**
         * Schema pairs the event name with version 1.
         */
        private val schema = TmgEventSchema(EVENT_NAME, 1)
    }
}
