/*
 * A levels-application realtime message saying the viewer level changed. The sender chooses the
 * incompatible action and the reference; the application and the type are fixed.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The viewer level went from [previousLevel] (null when unknown) to [newLevel].
 */
data class LevelsViewerLevelChangedMessage(
    val newLevel: Level,
    val previousLevel: Level?,
    override val incompatibleAction: UnsupportedFeatureAction,
    val reference: MessageReferenceType
) : RealtimeMessage {
    override val application = ApplicationType.LEVELS
    /**
     * Fixed per class, so receivers can tell this message from the streamer level change.
     */
    override val type = MessageType.LEVELS_VIEWER_LEVEL_CHANGED
}
