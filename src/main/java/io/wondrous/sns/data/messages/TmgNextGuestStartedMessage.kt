/*
 * The next-guest game gameId started; allowRepeats is text and may be null.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.MessageType

/**
 * incompatibleAction is a constructor property here, so it can differ from the interface's fixed
 * IGNORE.
 */
data class TmgNextGuestStartedMessage(
    override val gameId: String,
    val allowRepeats: String?,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_STARTED
) : TmgNextGuestRealtimeMessage
