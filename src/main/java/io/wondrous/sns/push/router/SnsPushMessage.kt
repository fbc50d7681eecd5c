package io.wondrous.sns.push.router

/**
 * One push message, as the key/value data it came with.
 */
data class SnsPushMessage(val data: Map<String, String>) {

    val firstName: String?
        get() = data[KEY_FIRST_NAME]

    val messageBody: String?
        get() = data[KEY_MESSAGE_BODY]

    /**
     * The app that the message is for.
     */
    val pushApp: String?
        get() = data[KEY_PUSH_APP]

    /**
     * True for the messages of the live-video service, which carry a type.
     */
    val isTmgMessage: Boolean
        get() = data[KEY_TMG_TYPE] != null

    companion object {
        const val KEY_TITLE = "title"
        const val KEY_FIRST_NAME = "first_name"
        const val KEY_MESSAGE_BODY = "message_body"
        const val KEY_PUSH_APP = "push_app"
        const val KEY_TMG_TYPE = "tmg_type"
        const val KEY_TMG_APPLICATION = "tmg_application"
        const val KEY_TMG_DESTINATION = "tmg_destination"
        const val KEY_TRACKING_SOURCE = "tracking_source"
    }
}

val SnsPushMessage.tmgType: String?
    get() = data[SnsPushMessage.KEY_TMG_TYPE]

val SnsPushMessage.tmgApplication: String?
    get() = data[SnsPushMessage.KEY_TMG_APPLICATION]

val SnsPushMessage.tmgDestination: String?
    get() = data[SnsPushMessage.KEY_TMG_DESTINATION]
