/*
 * Holds the viewer's two flags: the timed-boost highlight and using a boost on the streamer.
 */
package io.wondrous.sns.data.config

data class ConsumablesViewerConfig(
    val streamerTimedBoostActivatedHighlightEnabled: Boolean,
    val useBoostOnStreamerEnabled: Boolean
)
