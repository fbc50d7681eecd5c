/*
 * Screen-view event body. Gson writes each property under its SerializedName key, and the schema
 * is passed up to TmgEventBody.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

/**
 * A screen or prompt the user saw or acted on.
 */
data class SnsEventScreenView(
    @SerializedName("action")
    val tmgAction: String,
    @SerializedName("screen_name")
    val screenName: String,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("component")
    val tmgComponent: String?,
    @SerializedName("correlation_info")
    val correlationInfo: SnsEventCorrelationInfo?
) : TmgEventBody(schema) {

    private companion object {
        /**
         * One schema object is shared by every instance: version 1 of s_tmg_mobile_screen_view.
         */
        private val schema = TmgEventSchema("s_tmg_mobile_screen_view", 1)
    }
}
