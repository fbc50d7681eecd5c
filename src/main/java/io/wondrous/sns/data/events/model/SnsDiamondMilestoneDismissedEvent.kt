/*
 * Records how a diamond milestone was dismissed; the fields are plain strings, and the nested
 * enums hold the text values a caller can pass into them.
 */
package io.wondrous.sns.data.events.model

import com.google.gson.annotations.SerializedName

data class SnsDiamondMilestoneDismissedEvent(
    @SerializedName("milestone") val milestoneValue: Long,
    @SerializedName("dismissed_by") val dismissedBy: String,
    @SerializedName("dismiss_method") val dismissMethod: String,
    @SerializedName("broadcast_id") val broadcastId: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("source") val source: String
) : TmgEventBody(schema) {
    companion object {
        /**
         * The schema is built from this name, so it is the event name sent with every instance.
         */
        private const val EVENT_NAME = "s_tmg_mobile_milestone_dismissed_event"
        private val schema = TmgEventSchema(EVENT_NAME, 1)
    }

    /**
     * Supplies dismissedBy text; for example, DismissedBy.VIEWER.dismissedBy gives "viewer", but
     * the constructor accepts any string.
     */
    enum class DismissedBy(val dismissedBy: String) {
        BROADCASTER("broadcaster"),
        VIEWER("viewer")
    }

    enum class DismissMethod(val dismissMethod: String) {
        /**
         * The spaced texts, such as "save button", are the exact strings serialized when passed as
         * dismissMethod.
         */
        SAVE("save button"),
        DISMISS("dismiss button"),
        AUTO_DISMISS("auto-dismiss"),
        SWIPE_AWAY("swipe away"),
        TAP("tap")
    }

    enum class Mode(val mode: String) {
        IN_STREAM("in-stream"),
        BATTLE("battle")
    }

    enum class Source(val source: String) {
        OVERLAY("overlay"),
        TOAST("toast")
    }
}
