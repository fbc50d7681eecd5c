/*
 * Reports a displayed chat suggestion; each property is serialized under a "quickpill_"-prefixed
 * JSON key, so renaming a property leaves the wire format unchanged while editing an annotation
 * changes it.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsEventChatSuggestionDisplay(
    @SerializedName("quickpill_stat_type") val statType: String,
    @SerializedName("quickpill_type") val type: String,
    @SerializedName("quickpill_context") val context: String,
    @SerializedName("quickpill_id") val id: String,
    @SerializedName("quickpill_impression_id") val impressionId: String
) : TmgEventBody(schema) {
    private companion object {
        private val schema = TmgEventSchema("s_tmg_chat_suggestions", 1)
    }
}
