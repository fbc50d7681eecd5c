package io.wondrous.sns.api.tmg.realtime

/**
 * Settings of the realtime stream that [TmgRealtimeApi] is built with.
 */
interface TmgRealtimeConfig
