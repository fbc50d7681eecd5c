package io.wondrous.sns.chat

import io.wondrous.sns.data.model.SnsChatParticipant

/**
 * A tap on a chat participant; [sourceGroupName] is the chat group (broadcast id) the message came
 * from, null for the current broadcast's chat.
 */
data class ParticipantClickEvent(
    val participant: SnsChatParticipant,
    val sourceGroupName: String?
)
