package io.wondrous.sns.data.events.model

/**
 * Sent when the user logs in. Has no fields, so the schema alone identifies this event.
 */
class SnsLogin : TmgEventBody(schema) {

    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_login", 1)
    }
}
