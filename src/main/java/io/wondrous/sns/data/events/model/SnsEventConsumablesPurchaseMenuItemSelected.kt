/*
 * Event body for choosing an item in the consumables purchase menu, carrying the product SKU with
 * source, entry and session id.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventConsumablesPurchaseMenuItemSelected(
    @SerializedName("product_sku")
    val productSku: String,
    @SerializedName("source")
    val source: String,
    @SerializedName("entry")
    val entry: String,
    @SerializedName("session_id")
    val sessionId: String
) : TmgEventBody(schema) {

    private companion object {
        /**
         * Version 1 of this event's schema, one instance shared by all events.
         */
        private val schema = TmgEventSchema("s_tmg_consumables_purchase_menu_item_selected", 1)
    }
}
