/*
 * Enumerates three streamer kinds: SINGLE, BATTLER_1 and BATTLER_2.
 */
package io.wondrous.sns.data.model

enum class StreamerType {
    SINGLE, BATTLER_1, BATTLER_2
}
