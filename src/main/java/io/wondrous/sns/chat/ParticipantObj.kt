package io.wondrous.sns.chat

import io.wondrous.sns.data.model.SnsUser

/**
 * A participant tap with the broadcast being watched and the current user at that moment.
 */
data class ParticipantObj(
    val event: ParticipantClickEvent,
    val broadcastId: String,
    val user: SnsUser
)
