/*
 * Base tracking event that tags every media event with the schema s_tmg_mobile_media_event, 1, and
 * an action string.
 */
package io.wondrous.sns.media.tracking.events

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.events.model.TmgEventBody
import io.wondrous.sns.data.events.model.TmgEventSchema

open class MediaEvent(eventAction: String) : TmgEventBody(
    TmgEventSchema(
        "s_tmg_mobile_media_event",
        1
    )
) {
    /**
     * Gson writes this value under event_action.
     */
    @SerializedName("event_action")
    val action: String = eventAction
}
