/*
 * A levels-application realtime message carrying the streamer's old and new point totals. The
 * sender supplies the incompatible action and the reference; the application and the type are
 * fixed.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The streamer's points went from [previousPoints] to [newPoints].
 */
data class LevelsStreamerPointsChangedMessage(
    val newPoints: Long,
    val previousPoints: Long,
    override val incompatibleAction: UnsupportedFeatureAction,
    val reference: MessageReferenceType
) : RealtimeMessage {
    override val application = ApplicationType.LEVELS
    /**
     * A type of its own, separate from the streamer level-change type.
     */
    override val type = MessageType.LEVELS_STREAMER_SP_CHANGED
}
