/*
 * Realtime levels message holding a viewer's old and new point totals. The class fixes its
 * application and message type, while whoever builds it chooses how unsupported clients react.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.UnsupportedFeatureAction
import io.wondrous.sns.data.realtime.ApplicationType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage

/**
 * The viewer's points went from [previousPoints] to [newPoints].
 */
data class LevelsViewerPointsChangedMessage(
    val newPoints: Long,
    val previousPoints: Long,
    override val incompatibleAction: UnsupportedFeatureAction,
    val reference: MessageReferenceType
) : RealtimeMessage {
    override val application = ApplicationType.LEVELS
    /**
     * The type stays LEVELS_VIEWER_XP_CHANGED whatever the point values are.
     */
    override val type = MessageType.LEVELS_VIEWER_XP_CHANGED
}
