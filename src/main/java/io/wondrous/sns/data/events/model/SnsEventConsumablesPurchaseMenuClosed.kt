/*
 * Event body sent when the consumables purchase menu closes, carrying source, entry and session id
 * under snake_case JSON keys.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventConsumablesPurchaseMenuClosed(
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
        private val schema = TmgEventSchema("s_tmg_consumables_purchase_menu_closed", 1)
    }
}
