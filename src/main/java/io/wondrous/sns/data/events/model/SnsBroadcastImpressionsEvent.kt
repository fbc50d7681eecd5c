/*
 * Carries a list of impression strings plus their context and optional correlation fields as a
 * Gson-mapped event body, tagged with one schema shared by every instance.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsBroadcastImpressionsEvent(
    @SerializedName("context") val context: String,
    @SerializedName("impressions") val impressions: Array<String>,
    @SerializedName("correlationId") val correlationId: String?,
    @SerializedName("correlationSource") val correlationSource: String?
) : TmgEventBody(schema) {
    private companion object {
        private val schema = TmgEventSchema("s_tmg_ml_impression", 1)
    }
}
