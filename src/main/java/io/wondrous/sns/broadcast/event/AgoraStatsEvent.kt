/*
 * Wraps engine video and call statistics in events tagged with a StatType, so consumers can branch
 * on the type or on the subclass. Each subclass narrows data to the matching engine stats class.
 */
package io.wondrous.sns.broadcast.event

import io.agora.rtc.IRtcEngineEventHandler

sealed class AgoraStatsEvent(val type: StatType, open val data: Any) : StreamingEvent {

    enum class StatType {
        STREAMER,
        GUEST,
        LOCAL,
        RTC
    }

    data class StreamerStatsEvent(override val data: IRtcEngineEventHandler.RemoteVideoStats)
        : AgoraStatsEvent(StatType.STREAMER, data)

    data class GuestStreamerStatsEvent(override val data: IRtcEngineEventHandler.RemoteVideoStats)
        : AgoraStatsEvent(StatType.GUEST, data)

    data class LocalStatsEvent(override val data: IRtcEngineEventHandler.LocalVideoStats)
        : AgoraStatsEvent(StatType.LOCAL, data)

    data class RtcStatsEvent(override val data: IRtcEngineEventHandler.RtcStats)
        : AgoraStatsEvent(StatType.RTC, data)
}
