package io.wondrous.sns.data.messages

/**
 * A video call message as the realtime service sends it; its [type] tells which call event it is.
 */
interface TmgVideoCallRealtimeMessage : TmgVideoCallMessage
