package io.wondrous.sns.data.model

/**
 * What caused a realtime message, read from its reference.
 */
enum class MessageReferenceType {
    LEVELS_STREAMER_LEVEL_UP_AWARD,
    UNKNOWN
}
