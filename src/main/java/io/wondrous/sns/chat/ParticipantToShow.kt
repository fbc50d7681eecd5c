package io.wondrous.sns.chat

import io.wondrous.sns.data.model.SnsChatParticipant

/**
 * The tapped participant whose profile is to be shown, and whether the tap came from the chat of
 * the broadcast being watched.
 */
data class ParticipantToShow(
    val participant: SnsChatParticipant,
    val isFromCurrentBroadcast: Boolean
)
