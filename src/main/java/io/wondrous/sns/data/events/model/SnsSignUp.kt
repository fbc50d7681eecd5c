package io.wondrous.sns.data.events.model

/**
 * Sent when the user signs up. Has no fields, so the schema alone identifies this event.
 */
class SnsSignUp : TmgEventBody(schema) {

    private companion object {
        private val schema = TmgEventSchema("s_tmg_mobile_sign_up", 1)
    }
}
